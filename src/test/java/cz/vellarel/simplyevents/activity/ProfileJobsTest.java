/*
 * Checks the own-profile screen in the events drawer and its edit activity against the test
 * server. openProfile seeds the stored session for the token-clara user and opens the profile
 * fragment. edit clicks the edit menu item and builds ProfileEditActivity from the intent that
 * click started, so events and profile must be set before edit is called. The photo test feeds a
 * generated image through the content resolver and saves it, then compares server state from
 * ownProfile with the live fragment and the drawer header. The other tests cover profile loads
 * that finish after the screen is left, and invalid or refused saves that leave everything
 * unchanged.
 */
package cz.vellarel.simplyevents.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.Menu;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.android.material.navigation.NavigationView;

import cz.vellarel.simplyevents.R;
import cz.vellarel.simplyevents.ServerTest;
import cz.vellarel.simplyevents.comunicator.JSONSendAndReceive;
import cz.vellarel.simplyevents.pojo.User;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

/** The own profile in the drawer, its edit screen, the photo and the live updates. */
public class ProfileJobsTest extends ServerTest {

    /**
     * Set by openProfile or by the load test, and read later by edit and the assertions.
     */
    private EventsActivity events;
    /**
     * Root view of the profile fragment, in which text looks up its fields.
     */
    private View profile;

    /** Signs in as Clara (empty web and Twitter) and opens the profile from the drawer. */
    private void openProfile() {
        // Writes the session into the preferences file the app reads, using commit so it is stored
        // synchronously before the activity starts.
        app.getSharedPreferences("cz.vellarel.simplyevents.user", Context.MODE_PRIVATE).edit()
                .putString("token", "token-clara").putString("user_name", "clara@example.com")
                .putString("name", "Clara").putString("surname", "Dubois").commit();
        events = Robolectric.buildActivity(EventsActivity.class).setup().get();
        ((NavigationView) events.findViewById(R.id.navigation)).getMenu().performIdentifierAction(R.id.nav_profile, 0);
        // Idling runs the fragment transaction posted by the drawer item, so the fragment is in
        // the container before its view is read.
        shadowOf(Looper.getMainLooper()).idle();
        profile = events.getSupportFragmentManager().findFragmentById(R.id.base_container).getView();
        // Waits until the server's profile has filled the user name beyond its initial text.
        waitUntil("the profile", () -> text(R.id.username).length() > 1);
    }

    private String text(int id) {
        TextView view = profile.findViewById(id);
        // Returns null for a hidden field, so assertNull can check that an empty value is not
        // shown at all.
        return view.getVisibility() == View.VISIBLE ? view.getText().toString() : null;
    }

    private ProfileEditActivity edit() {
        // Needs events from openProfile. The intent started by the edit icon carries the current
        // profile into the edit screen.
        shadowOf(events).clickMenuItem(R.id.edit_icon);
        Intent intent = shadowOf(events).getNextStartedActivity();
        return Robolectric.buildActivity(ProfileEditActivity.class, intent).setup().get();
    }

    private static Bitmap bitmap(ImageView view) {
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private User ownProfile(String token) throws Exception {
        return new ObjectMapper().readValue(new JSONSendAndReceive().send(app.getString(R.string.jsonUrl)
                + "/user/getOwnProfile", token, null, "GET", app).responseJSON, User.class);
    }

    /** In native graphics, so that the picked photo is decoded for real. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void profileIsShownEditedWithAPhotoAndUpdatedLive() throws Exception {
        openProfile();
        String noPhoto = ownProfile("token-clara").getPhotoURL();
        assertEquals("Clara Dubois", text(R.id.username));
        assertEquals("clara@example.com", text(R.id.email));
        assertEquals("Contoso", text(R.id.company_name));
        assertEquals("+33 1 23 45 67 89", text(R.id.phone_number));
        assertNull("empty web hidden", text(R.id.web));
        assertNull(text(R.id.web_heading));
        assertNull(text(R.id.twitter));
        assertEquals("linkedin.com/in/clara-dubois", text(R.id.linkedIn));
        assertEquals("On", text(R.id.attendee_list_visibility));
        assertEquals("Off", text(R.id.phone_num_visibility));

        ProfileEditActivity edit = edit();
        assertEquals("Clara", ((EditText) edit.findViewById(R.id.name_edit)).getText().toString());
        assertTrue(((CompoundButton) edit.findViewById(R.id.linkedIn_visibility_switch)).isChecked());
        type(edit, R.id.name_edit, "Claire");
        type(edit, R.id.company_name_edit, "");
        type(edit, R.id.web_edit, "clara.example.com");
        ((CompoundButton) edit.findViewById(R.id.phone_num_visibility_switch)).setChecked(true);
        // A content URI is registered to serve a 1600 by 1200 PNG, so picking it exercises real
        // decoding under native graphics.
        Uri photo = Uri.parse("content://media/external/images/media/7");
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(1600, 1200, BufferedImage.TYPE_INT_RGB), "png", png);
        shadowOf(app.getContentResolver()).registerInputStreamSupplier(photo, () -> new ByteArrayInputStream(png.toByteArray()));
        edit.findViewById(R.id.edit_image_fab).performClick();
        Intent picker = shadowOf(edit).getNextStartedActivity();
        assertEquals("the user's photos", MediaStore.Images.Media.EXTERNAL_CONTENT_URI, picker.getData());
        // Delivers the picker result as if the user had chosen the registered image.
        shadowOf(edit).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(photo));
        Bitmap picked = bitmap(edit.findViewById(R.id.profile_image));
        // The picked image is sampled down by half on each side, from 1600x1200 to 800x600.
        assertEquals("sampled down", "800x600", picked.getWidth() + "x" + picked.getHeight());
        shadowOf(edit).clickMenuItem(R.id.menu_item_confirm);
        waitUntil("the save", edit::isFinishing);

        User saved = ownProfile("token-clara");
        // The emptied company is saved as an empty string, and the web address is saved while its
        // visibility flag stays off.
        assertEquals("Claire|Dubois||clara.example.com",
                String.join("|", saved.getName(), saved.getSurname(), saved.getCompany(), saved.getWeb()));
        assertTrue(saved.isShowPhone());
        assertFalse(saved.isShowWeb());
        assertNotEquals("the photo is stored", noPhoto, saved.getPhotoURL());
        // The open profile and the drawer header update without reopening the screen, and the
        // avatar shows the uploaded 800-pixel-wide photo.
        assertEquals("Claire Dubois", text(R.id.username));
        assertNull(text(R.id.company_name));
        assertEquals("clara.example.com", text(R.id.web));
        assertEquals("On", text(R.id.phone_num_visibility));
        ImageView avatar = profile.findViewById(R.id.profile_img);
        assertEquals("the uploaded photo", 800, bitmap(avatar).getWidth());
        TextView header = ((NavigationView) events.findViewById(R.id.navigation)).getHeaderView(0).findViewById(R.id.name);
        assertEquals("Claire Dubois", header.getText().toString());
        assertEquals(app.getString(R.string.data_edited), ShadowToast.getTextOfLatestToast());

        // Removing the photo sends an empty one and brings back the default avatar.
        ProfileEditActivity again = edit();
        again.findViewById(R.id.remove_image_fab).performClick();
        shadowOf(again).clickMenuItem(R.id.menu_item_confirm);
        waitUntil("the removal", again::isFinishing);
        // Removal brings back the photo URL the server had before the upload, and the default
        // avatar drawable.
        assertEquals(noPhoto, ownProfile("token-clara").getPhotoURL());
        assertTrue(bitmap(avatar).sameAs(((BitmapDrawable) app.getDrawable(R.drawable.account_avatar)).getBitmap()));
    }

    @Test
    public void aProfileLoadThatOutlivesItsScreenIsDropped() {
        signIn();
        // The looper is idled by hand throughout, so each step's posted work runs at the moment
        // the test chooses.
        events = Robolectric.buildActivity(EventsActivity.class).setup().get();
        List<Runnable> loads = new ArrayList<>();
        // Every AsyncTask execution is collected into loads instead of running, so the test
        // decides when each profile load runs.
        ShadowPausedAsyncTask.overrideExecutor(loads::add);
        Menu menu = ((NavigationView) events.findViewById(R.id.navigation)).getMenu();
        // The answer comes after the user has gone back to the events.
        menu.performIdentifierAction(R.id.nav_profile, 0);
        shadowOf(Looper.getMainLooper()).idle();
        // The first load runs while the profile is still shown, and the switch back to events
        // follows.
        loads.remove(0).run();
        menu.performIdentifierAction(R.id.nav_events, 0);
        events.getSupportFragmentManager().executePendingTransactions();
        shadowOf(Looper.getMainLooper()).idle();
        // The load starts only after the user has gone back.
        menu.performIdentifierAction(R.id.nav_profile, 0);
        shadowOf(Looper.getMainLooper()).idle();
        menu.performIdentifierAction(R.id.nav_events, 0);
        shadowOf(Looper.getMainLooper()).idle();
        // The second load runs only after the user has left. In both orders the late result must
        // not put a fragment back, so the base container ends empty.
        loads.remove(0).run();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(events.getSupportFragmentManager().findFragmentById(R.id.base_container));
    }

    @Test
    public void invalidFieldsAndARefusedSaveSendNothing() throws Exception {
        signIn();
        // Builds the edit screen directly with a complete profile for the token-anna user, so no
        // drawer and no load are involved.
        Intent intent = ProfileEditActivity.newIntent(app, "token-anna", "Anna", "Novak", "+420 601 111 111", "Vellarel",
                "vellarel.example.com", "", "", "PM", "", true, true, true, true, false, false);
        ProfileEditActivity edit = Robolectric.buildActivity(ProfileEditActivity.class, intent).setup().get();
        // Pairs each invalid value with the field it is typed into, and the first string labels
        // the assertion.
        String[][] bad = {{"name", ""}, {"phone", "call me"}, {"web", "not a web"}};
        int[] ids = {R.id.name_edit, R.id.phone_number_edit, R.id.web_edit};
        for (int i = 0; i < ids.length; i++) {
            EditText field = edit.findViewById(ids[i]);
            String before = field.getText().toString();
            field.setText(bad[i][1]);
            // The error is set as soon as the text changes, before any save.
            assertNotNull(bad[i][0], field.getError());
            // A save with an invalid field only shows the toast. Restoring the value clears the
            // error, leaving the next round one faulty field at a time.
            shadowOf(edit).clickMenuItem(R.id.menu_item_confirm);
            assertEquals(app.getString(R.string.some_fields_invalid), ShadowToast.getTextOfLatestToast());
            field.setText(before);
            assertNull(field.getError());
        }
        assertFalse(edit.isFinishing());
        // Nothing reached the server, since the stored name is unchanged.
        assertEquals("Anna", ownProfile("token-anna").getName());

        // A blank name passes here but the server refuses it: the user is told, the screen and
        // the stored name stay.
        type(edit, R.id.name_edit, " ");
        // The blank name passes the local checks, so the save is sent and refused. The not-sent
        // toast shows while the screen stays open and the stored name in preferences stays the
        // same.
        shadowOf(edit).clickMenuItem(R.id.menu_item_confirm);
        waitUntil("the failure", () -> app.getString(R.string.profile_edit_data_not_sent).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(edit.isFinishing());
        assertEquals("Anna", app.getSharedPreferences("cz.vellarel.simplyevents.user", Context.MODE_PRIVATE).getString("name", null));
    }
}
