/*
 * Drives the feedback flow under Robolectric from the My tab through the category screen into
 * FeedbackFormActivity. The first test checks the form's title; the second checks that a submitted
 * feedback reaches the backend with its text, contact and image keys. Both tests reach the form
 * through the form helper, which clicks the feedback row, checks that the next button stays
 * disabled until a category is clicked, and returns the opened form. The image picker is answered
 * by hand: picture writes JPEG files to the cache directory and registers them in the static map
 * of the nested Gallery provider, which serves them when the app opens their URIs.
 */
package com.smarthome.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ClipData;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.os.ParcelFileDescriptor;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.smarthome.R;
import com.smarthome.main.MyFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import feedbacktype.FeedbackIssueType;
import standin.backend.BackendStandIn;
import standin.backend.OnBackendStandIn;

/**
 * Feedback: the category picked from the settings, and a feedback with
 * text and two images sent to the server.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FeedbackJobsTest extends OnBackendStandIn {
    /** The next step waits for a category, and the form is titled with the one picked. */
    @Test
    public void pickedCategoryTitlesTheForm() throws Exception {
        signIn("category@example.org", "device-fb-1");
        Activity form = form(R.id.tv_question6);
        // The title must equal the name string of FeedbackIssueType.ALARM, so the row tv_question6
        // is expected to select that category.
        assertEquals(form.getString(FeedbackIssueType.ALARM.getNameRes()),
                ((android.widget.TextView) form.findViewById(R.id.tv_title)).getText().toString());
    }

    /**
     * The problem and the contact typed in, three images picked, each shown in its tile, and
     * one taken off again with its corner: the two left go to the upload URLs and the feedback
     * reaches the server with their keys, its text and contact.
     */
    @Test
    public void feedbackWithTwoImagesReachesTheServer() throws Exception {
        BackendStandIn.SignIn account = signIn("images@example.org", "device-fb-2");
        FeedbackFormActivity form = (FeedbackFormActivity) form(R.id.tv_question7);
        View submit = form.findViewById(R.id.btn_submit);
        ((EditText) form.findViewById(R.id.et_title)).setText("The alarm rang ten minutes late");
        // With only et_title filled the submit button stays disabled; filling et_description
        // enables it, and the server later gets et_title's text as content and et_description's
        // text as contact.
        assertFalse("a contact is needed too", submit.isEnabled());
        ((EditText) form.findViewById(R.id.et_description)).setText("images@example.org");
        assertTrue(submit.isEnabled());

        RecyclerView images = form.findViewById(R.id.rv_images);
        // RecyclerView only creates view holders after layout, and
        // findViewHolderForAdapterPosition returns null before that, so the idle() call comes
        // first; the tile at position 0 is the one that opens the document picker.
        idle();
        images.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent picker = next(form);
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.getAction());
        // The provider is registered under the same authority that picture puts in its URIs, so
        // opening those URIs reaches Gallery.openFile.
        Robolectric.setupContentProvider(Gallery.class, Gallery.AUTHORITY);
        Intent picked = new Intent();
        // The first URI goes in as a raw ClipData item and two more are appended, so the result
        // carries three images.
        ClipData clip = ClipData.newRawUri("images", picture("image-1", Color.RED));
        clip.addItem(new ClipData.Item(picture("image-2", Color.BLUE)));
        clip.addItem(new ClipData.Item(picture("image-3", Color.GREEN)));
        picked.setClipData(clip);
        shadowOf(form).receiveResult(picker, Activity.RESULT_OK, picked);
        // Three picked images plus one other tile make 4 items; removing one image leaves 3, and
        // only the 2 remaining images are expected among the uploaded keys.
        assertEquals(4, images.getAdapter().getItemCount());
        idle();
        // Position 2 is one of the picked images; its thumbnail must hold a drawable once the
        // decode has had its idle() round.
        View third = images.findViewHolderForAdapterPosition(2).itemView;
        assertNotNull("the tile shows the photo", ((ImageView) third.findViewById(R.id.feedback_image_thumbnail)).getDrawable());
        third.findViewById(R.id.feedback_image_remove).performClick();
        assertEquals(3, images.getAdapter().getItemCount());

        submit.performClick();
        idle();
        // The sheet is looked up by tag, and its choose_manualy button is the choice the test
        // pairs with authorize_device_log being false.
        DialogFragment sheet = (DialogFragment) form.getSupportFragmentManager().findFragmentByTag("FeedbackAuthorizeLogSheet");
        sheet.getDialog().findViewById(R.id.choose_manualy).performClick();
        // Polls for up to 400 idle() rounds and stops as soon as the form is finishing; the
        // assertion that follows reports a timeout.
        for (int i = 0; i < 400 && !form.isFinishing(); i++) {
            idle();
        }
        assertTrue("the form closes once sent", form.isFinishing());
        List<JsonObject> sent = backend.feedbacks(account.uid);
        assertEquals(1, sent.size());
        JsonObject feedback = sent.get(0);
        assertEquals("The alarm rang ten minutes late", feedback.get("content").getAsString());
        assertEquals("images@example.org", feedback.get("contact").getAsString());
        assertFalse(feedback.get("authorize_device_log").getAsBoolean());
        JsonArray keys = feedback.getAsJsonArray("image_object_keys");
        // Each of the 2 keys must name a non-empty byte array that the backend received through an
        // upload URL.
        assertEquals(2, keys.size());
        for (int i = 0; i < keys.size(); i++) {
            assertTrue("the image was uploaded", backend.upload(keys.get(i).getAsString()).length > 0);
        }
    }

    /** My tab, the feedback row, the category of this row, then the form. */
    private static Activity form(int category) throws Exception {
        // Both tests share this path, so the disabled-then-enabled check on fab_next runs for
        // every category passed in.
        MyFragment my = myTab();
        my.binding.feedbackLayout.performClick();
        Activity pick = follow(my.getActivity());
        View next = pick.findViewById(R.id.fab_next);
        assertFalse("no next step without a category", next.isEnabled());
        pick.findViewById(category).performClick();
        assertTrue(next.isEnabled());
        next.performClick();
        Activity form = follow(pick);
        assertEquals(FeedbackFormActivity.class, form.getClass());
        return form;
    }

    /** A picture the gallery holds, at the address the picker hands over. */
    private static Uri picture(String name, int color) throws Exception {
        // A 64 by 48 bitmap is filled with one color and compressed as JPEG at quality 90 into the
        // file <name>.jpg in the cache directory.
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The name is both the map key and the URI's last path segment, which is how openFile
        // finds the file; the map is static, so the provider instance Robolectric creates sees it.
        Gallery.files.put(name, file);
        return Uri.parse("content://" + Gallery.AUTHORITY + "/" + name);
    }

    /** The phone's gallery, the document provider that the picker's images come from. */
    public static final class Gallery extends ContentProvider {
        static final String AUTHORITY = "com.android.providers.media.documents";
        static final Map<String, File> files = new HashMap<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            File file = files.get(uri.getLastPathSegment());
            if (file == null) {
                // A name that was never registered raises FileNotFoundException for the caller
                // that opens the URI.
                throw new FileNotFoundException(uri.toString());
            }
            return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override
        public String getType(Uri uri) {
            // Every URI is reported as image/jpeg, whatever its name.
            return "image/jpeg";
        }

        /**
         * Only openFile and getType serve content; query and insert return null, and delete and
         * update report 0 rows.
         */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
