/*
 * SAX handler that turns an RSS-style feed into PlaylistItem objects. startElement opens an item
 * and reads attribute-based fields such as the file, captions and image. characters collects
 * element text, and endElement applies the text fields and adds the finished item to items. The
 * current builder and caption list are shared between these callbacks, and items stays null until
 * the first element is seen.
 */
package app.related;


import com.jwplayer.pub.api.media.captions.Caption;
import com.jwplayer.pub.api.media.playlists.PlaylistItem;

import java.util.ArrayList;


import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

public final class RssFeedHandler extends DefaultHandler {

    public PlaylistItem.Builder currentItem;
    public ArrayList items = null;
    public ArrayList captions = null;
    /**
     * True between a start tag and the next end tag; text that follows a child's end tag is not
     * collected.
     */
    public boolean inText = false;
    public String textBuffer = "";

    @Override
    public final void characters(char[] ch, int start, int length) {
        if (inText) {
            // A parser may deliver one text node in several chunks, so they are appended.
            textBuffer += new String(ch, start, length);
        }
    }

    @Override
    public final void endElement(String uri, String localName, String qName) {
        inText = false;
        PlaylistItem.Builder item = currentItem;
        // Elements before the first item, such as a channel title, are skipped because no builder
        // exists yet.
        if (item == null) {
            return;
        }
        // Title, description, image and guid take the text collected since the matching start tag.
        if (localName.equalsIgnoreCase("title")) {
            item.title(textBuffer);
            return;
        }
        if (localName.equalsIgnoreCase("description")) {
            currentItem.description(textBuffer);
            return;
        }
        if (localName.equalsIgnoreCase("image")) {
            currentItem.image(textBuffer);
            return;
        }
        if (localName.equalsIgnoreCase("guid")) {
            currentItem.mediaId(textBuffer);
            return;
        }
        // Captions are attached and a PlaylistItem is built from the builder, which stays
        // referenced until the next item starts.
        if (localName.equalsIgnoreCase("item")) {
            ArrayList itemCaptions = captions;
            if (itemCaptions != null) {
                currentItem.tracks(itemCaptions);
            }
            ArrayList itemList = items;
            itemList.add(new PlaylistItem(currentItem));
        }
    }

    @Override
    public final void startElement(String uri, String localName, String qName, Attributes attributes) {
        inText = true;
        textBuffer = "";
        if (items == null) {
            items = new ArrayList();
        }
        // Matched on qName while the other elements use localName; each item gets a fresh builder
        // and caption list.
        if (qName.equalsIgnoreCase("item")) {
            currentItem = new PlaylistItem.Builder();
            captions = new ArrayList();
            return;
        }
        if (localName.equalsIgnoreCase("source")) {
            currentItem.file(attributes.getValue("file"));
            return;
        }
        // Each track's file attribute becomes one caption; captions is null only before the first
        // item.
        if (localName.equalsIgnoreCase("track")) {
            Caption.Builder castListener = new Caption.Builder();
            castListener.file(attributes.getValue("file"));
            Caption caption = new Caption(castListener);
            ArrayList itemCaptions = captions;
            if (itemCaptions != null) {
                itemCaptions.add(caption);
                return;
            }
            return;
        }
        // content and thumbnail read their url attribute and override any file or image set
        // earlier.
        if (localName.equalsIgnoreCase("content")) {
            currentItem.file(attributes.getValue("url"));
        } else if (localName.equalsIgnoreCase("thumbnail")) {
            currentItem.image(attributes.getValue("url"));
        }
    }
}
