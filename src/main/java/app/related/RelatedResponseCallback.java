/*
 * Volley callback for the related-feed requests, where kind selects the role. Kind 0 parses a JSON
 * body, other kinds parse the body as an RSS/XML string, and error responses are mapped to
 * reported error codes. Both success paths store feedData on the controller held in the
 * SessionHolder's primary slot and then pass the items to onItemsReceived. Failures go to the
 * ErrorReporter in its secondary slot.
 */
package app.related;

import com.jwplayer.api.b.a.t_2;

import errors.ErrorReporter;

import helpers.PlayerHelper;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;

import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

import app.media.session.SessionHolder;

public final class RelatedResponseCallback implements Listener, ErrorListener {

    /**
     * loadFeed passes 0 for JSON, 2 for XML and 1 for the error listener; onResponse treats every
     * value other than 0 as XML.
     */
    public final int kind;
    public final SessionHolder holder;

    public RelatedResponseCallback(SessionHolder sessionHolder, int kind) {
        this.kind = kind;
        this.holder = sessionHolder;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        SessionHolder sessionHolder = this.holder;
        boolean runtimeCause = error.getCause() instanceof RuntimeException;
        ErrorReporter errorReporter = (ErrorReporter) sessionHolder.secondary;
        // Only an error whose cause is a RuntimeException and whose message contains "Bad URL"
        // counts as a malformed URL; any other error is classified by status code and by
        // connection failure.
        if (!runtimeCause || error.getMessage() == null || !error.getMessage().contains("Bad URL")) {
            NetworkResponse response = error.networkResponse;
            if (response != null) {
                int status = response.statusCode;
                // A status of 404 reports 302400 and 503 reports 302599; a response outside
                // 400–599 reports nothing here. The connection check below is separate, so a
                // single error can produce two reports.
                if (status >= 400 && status <= 499) {
                    errorReporter.reportError(302400, "Error code: 302400 Related Feed NetworkError");
                }
                int status2 = response.statusCode;
                if (status2 >= 500 && status2 <= 599) {
                    errorReporter.reportError(302599, "Error code: 302599 Related Feed NetworkError");
                }
            }
            if (error instanceof NoConnectionError) {
                errorReporter.reportError(302001, "Error code: 302001 Related Feed NetworkError");
            }
        } else {
            errorReporter.reportError(302003, "Error code: 302003 Related malformed URL");
        }
    }

    @Override
    public void onResponse(Object obj) {
        switch (this.kind) {
            case 0:
                JSONObject json = (JSONObject) obj;
                SessionHolder sessionHolder = this.holder;
                // A null body is ignored without a report.
                if (json != null) {
                    RelatedFeedController relatedFeedController = (RelatedFeedController) sessionHolder.primary;
                    relatedFeedController.feedData = json;
                    t_2 serializer = PlayerHelper.serializer();
                    try {
                        // Items come from the body's playlist array; a missing array raises
                        // JSONException and is reported as a parsing error, though feedData has
                        // already been replaced.
                        ArrayList items = serializer.a(json.getJSONArray("playlist"));
                        relatedFeedController.onItemsReceived(items);
                    } catch (JSONException e) {
                        ((ErrorReporter) sessionHolder.secondary).reportError(302611, "Error code: 302611 Related Feed JSON Parsing Error");
                    }
                }
                break;
            default:
                String xml = (String) obj;
                SessionHolder sessionHolder2 = this.holder;
                RelatedFeedController relatedFeedController2 = (RelatedFeedController) sessionHolder2.primary;
                ErrorReporter errorReporter = (ErrorReporter) sessionHolder2.secondary;
                try {
                    // An empty string is reported as an empty playlist and is not parsed.
                    if (xml == null || xml.isEmpty()) {
                        errorReporter.reportError(302602, "Error code: 302602 Related playlist returned is empty");
                    } else {
                        XMLReader xmlReader = SAXParserFactory.newInstance().newSAXParser().getXMLReader();
                        // Never load external entities referenced by the downloaded feed
                        xmlReader.setEntityResolver((publicId, systemId) -> new InputSource(new StringReader("")));
                        // The handler fills its items list while parse runs; the list is read only
                        // after parse returns.
                        RssFeedHandler rssFeedHandler = new RssFeedHandler();
                        xmlReader.setContentHandler(rssFeedHandler);
                        InputSource inputSource = new InputSource(new StringReader(xml));
                        inputSource.setEncoding("UTF-8");
                        xmlReader.parse(inputSource);
                        ArrayList parsedItems = rssFeedHandler.items;
                        t_2 serializer = PlayerHelper.serializer();
                        try {
                            // For XML feeds, feedData is a new object whose feed_data key holds
                            // the serialized parsed items.
                            relatedFeedController2.feedData = new JSONObject().put("feed_data", serializer.d(parsedItems));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        relatedFeedController2.onItemsReceived(parsedItems);
                    }
                } catch (ParserConfigurationException | SAXException | IOException e) {
                    errorReporter.reportError(302601, "Error code: 302601 Related Feed XML Parsing Error");
                }
                break;
        }
    }
}
