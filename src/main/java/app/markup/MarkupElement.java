package app.markup;

/** A markup element: renders to its markup and copies deeply. */
public interface MarkupElement extends MarkupNode {
    MarkupElement copy();
}
