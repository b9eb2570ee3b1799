/*
 * Plain holder for an untyped list of items, open to direct assignment.
 */
package app.model;

import java.util.List;

public final class ItemList {
    public List items;
}
