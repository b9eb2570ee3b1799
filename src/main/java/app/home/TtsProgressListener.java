/*
 * Handles text-to-speech progress callbacks for a photo detail fragment. When an utterance
 * finishes, it speaks the first article description with its HTML stripped. Every error callback
 * stops speech through the same fragment.
 */
package app.home;

import android.speech.tts.UtteranceProgressListener;
import android.util.Log;

import app.util.AppUtils;

import com.bradano.models.home.DataHome;

public final class TtsProgressListener extends UtteranceProgressListener {

    public final PhotoDetailFragment presenter;

    public final DataHome home;

    public TtsProgressListener(PhotoDetailFragment photoDetailFragment, DataHome adapter) {
        this.presenter = photoDetailFragment;
        this.home = adapter;

    }


    @Override
    public final void onStart(String utteranceId) {
        Log.i("TextToSpeech", "On Start");
    }

    @Override
    public final void onDone(String utteranceId) {
        // Only entry 0 of the description list is spoken. An empty list goes straight to stopping
        // speech.
        if (home.getDetails().getArticle_description().size() > 0) {
            presenter.speak2(AppUtils.stripHtml(home.getDetails().getArticle_description().get(0).getTag_content()));
        } else {
            presenter.stopSpeech();
        }

        presenter.stopSpeech();
        Log.i("TextToSpeech", "On Done");
    }

    @Override
    public final void onError(String utteranceId) {

        presenter.stopSpeech();
        presenter.getDetailsActivity();

        Log.i("TextToSpeech", "On Error");
    }

    @Override
    public final void onError(String utteranceId, int errorCode) {
        presenter.stopSpeech();
        Log.i("TextToSpeech", "On Error: " + errorCode);
        // The platform base implementation forwards to the single-argument onError, so that
        // method's stop-and-details path also runs.
        super.onError(utteranceId, errorCode);
    }
}
