package app.ads;

/** Shows an ad layout; told when an item of it is clicked. */
public interface AdsLayoutHolder {
    void onItemSelected(Object layoutData, int position, boolean clicked);
}
