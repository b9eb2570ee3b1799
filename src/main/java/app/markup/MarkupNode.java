package app.markup;

/** A node of parsed markup that renders back to its markup text. */
public interface MarkupNode {
    String render();
}
