/*
 * ArrayList subclass whose kind, fixed at construction, decides how clone and toString behave.
 * Kind 3 treats elements as MarkupElement, while other kinds keep ArrayList's behaviour. The
 * collection constructor always produces kind 3.
 */
package app.playback;

import app.markup.MarkupElement;
import app.markup.MarkupNode;
import app.strings.BuilderPool;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public final class TypedArrayList extends ArrayList {
    public final int kind;

    public TypedArrayList(int i) {
        this.kind = i;
    }

    public boolean hasNegativeSize() {
        return size() < 0;
    }

    @Override // java.util.AbstractCollection, java.util.ArrayList, java.lang.Object
    public final Object clone() {
        switch (this.kind) {
            case 3:
                // Kind 3 clones element by element through copy, so the new list holds copies
                // rather than the same elements.
                TypedArrayList typedArrayList = new TypedArrayList(size(), 3);
                Iterator it = iterator();
                while (it.hasNext()) {
                    typedArrayList.add(((MarkupElement) it.next()).copy());
                }
                return typedArrayList;
            default:
                return super.clone();
        }
    }

    @Override // java.util.AbstractCollection, java.lang.Object
    public final String toString() {
        switch (this.kind) {
            case 3:
                // The rendered elements are joined with newlines, with none before the first or
                // after the last. The pooled builder is handed back through release, which yields
                // the text.
                StringBuilder builder = BuilderPool.acquire();
                Iterator it = iterator();
                while (it.hasNext()) {
                    MarkupNode node = (MarkupElement) it.next();
                    if (builder.length() != 0) {
                        builder.append("\n");
                    }
                    builder.append(node.render());
                }
                return BuilderPool.release(builder);
            default:
                return super.toString();
        }
    }

    /**
     * Presizes the backing array; the capacity does not change the size.
     */
    public TypedArrayList(int capacity, int kind) {
        super(capacity);
        this.kind = kind;
    }

    public TypedArrayList(Collection collection) {
        super(collection);
        this.kind = 3;
    }
}
