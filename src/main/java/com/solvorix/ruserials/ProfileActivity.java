/*
 * Shows and edits the signed-in user's profile. onCreate applies the stored theme, binds the
 * views, reads the user id and fills name, email, avatar and gender from the session user. onStart
 * makes the avatar open a gallery picker and the deactivate button open a dialog. A picked image
 * reaches imageUri through onActivityResult, and the gender dialog writes gender; the submit click
 * reads both to send a multipart profile update. Listener classes such as GenderOptionListener
 * read and write these public fields directly.
 */
package com.solvorix.ruserials;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.google.firebase.analytics.FirebaseAnalytics;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.appcompat.app.AppCompatActivity;
import app.util.AdHelper;

import app.network.api.AccountService;
import app.network.api.ProfileService;
import app.network.model.AuthResponse;
import app.ui.ProfileCancelListener;
import app.ui.ProfileDismissListener;
import app.ui.ProfileResponseCallback;
import app.ui.ProfileSubmitListener;
import app.ui.LogoutResponseCallback;
import app.database.SessionManager;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ProfileActivity extends AppCompatActivity {

    public EditText nameField;
    public EditText emailField;
    public EditText passwordField;
    public Button signupButton;
    public ProgressDialog progressDialog;
    /**
     * Null until a gallery pick succeeds in onActivityResult; the submit click turns it into the
     * photo part.
     */
    public Uri imageUri;
    public CircleImageView avatarImage;
    public ProgressBar progressBar;
    public Button deactivateButton;
    public EditText genderField;
    /**
     * Read from the "dark" key of the "push" preferences in onCreate; showDeactivateDialog also
     * reads it to tint its top layout.
     */
    public boolean darkMode;
    public String userId;
    /**
     * Starts as "Male", is replaced in onCreate by a non-null stored gender, and by
     * GenderOptionListener on each dialog pick; whatever it holds at submit time is sent.
     */
    public String gender = "Male";

    /**
     * Request code 1 here must match the check in onActivityResult, or the picked image is
     * ignored.
     */
    public static void pickImage(ProfileActivity activity) {
        activity.startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 1);
    }

    public static void showDeactivateDialog(ProfileActivity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        // Views are looked up on this inflated layout itself, so they are found whether or not the
        // dialog has been shown yet; the dialog and its progress bar are handed to the listeners
        // below.
        View view = LayoutInflater.from(activity).inflate(R.layout.layout_deactivate, null);
        builder.setView(view);
        final AlertDialog deactiveDialog = builder.create();
        deactiveDialog.show();
        EditText pass_et = view.findViewById(R.id.pass_et);
        final EditText reason_et = view.findViewById(R.id.reason_et);
        Button ok_bt = view.findViewById(R.id.ok_bt);
        Button cancel_bt = view.findViewById(R.id.cancel_bt);
        ImageView close_iv = view.findViewById(R.id.close_iv);
        final ProgressBar progressBar = view.findViewById(R.id.progress_bar);
        LinearLayout topLayout = view.findViewById(R.id.top_layout);
        // Only dark mode recolors the top layout; in light mode it keeps the background from the
        // layout file.
        if (activity.darkMode) {
            topLayout.setBackgroundColor(activity.getResources().getColor(R.color.overlay_dark_30));
        }
        ok_bt.setOnClickListener(new ProfileSubmitListener(activity, pass_et, reason_et, deactiveDialog, progressBar));
        cancel_bt.setOnClickListener(new ProfileDismissListener(activity, deactiveDialog));
        close_iv.setOnClickListener(new ProfileCancelListener(activity, deactiveDialog));
    }

    /**
     * Builds AccountService from the shared Retrofit instance and enqueues the call asynchronously
     * with the user id, password and reason, so it returns at once; LogoutResponseCallback
     * receives the reply along with the dialog.
     */
    public static void deactivateAccount(ProfileActivity activity, String password, String reason, final AlertDialog deactiveDialog, ProgressBar progressBar) {
        AccountService service = AdHelper.getRetrofit().create(AccountService.class);
        service.deactivateAccount(activity.userId, password, reason, "YOUR_API_KEY").enqueue(new LogoutResponseCallback(activity, deactiveDialog));
    }

    // Request code 1: an image picked from the gallery
    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or any other request code leaves imageUri and the avatar unchanged, so
        // an earlier pick, or none, still stands.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            Uri selectImage = data.getData();
            avatarImage.setImageURI(selectImage);
            imageUri = selectImage;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme is chosen before super.onCreate and setContentView, because a theme set after
        // the views are inflated does not restyle them.
        SharedPreferences setting = getSharedPreferences("push", MODE_PRIVATE);
        darkMode = setting.getBoolean("dark", false);
        if (darkMode) {
            setTheme(R.style.AppThemeDark);
        } else {
            setTheme(R.style.AppThemeLight);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        Toolbar toolbar = findViewById(R.id.toolbar);
        // Only the light theme paints the toolbar with colorPrimary; dark mode keeps the theme's
        // own toolbar color.
        if (!darkMode) {
            toolbar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        }
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("My Profile");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Logs a SELECT_CONTENT analytics event each time this screen is created, with the fixed
        // item name "profile_activity".
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.ITEM_ID, "id");
        params.putString(FirebaseAnalytics.Param.ITEM_NAME, "profile_activity");
        params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "activity");
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, params);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait");
        progressDialog.setCancelable(false);
        nameField = findViewById(R.id.name);
        emailField = findViewById(R.id.email);
        passwordField = findViewById(R.id.password);
        signupButton = findViewById(R.id.signup);
        avatarImage = findViewById(R.id.user_iv);
        progressBar = findViewById(R.id.progress_bar);
        deactivateButton = findViewById(R.id.deactive_bt);
        genderField = findViewById(R.id.gender_spinner);
        // Read once here; both the profile update and deactivateAccount use this value.
        userId = AdHelper.getUserId(this);
        signupButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Email is checked before name, and only for emptiness, so a single space passes;
                // the password is never checked and may be sent empty.
                if (emailField.getText().toString().equals("")) {
                    Toast.makeText(ProfileActivity.this, "Please enter valid email", Toast.LENGTH_LONG).show();
                } else if (nameField.getText().toString().equals("")) {
                    Toast.makeText(ProfileActivity.this, "Please enter name", Toast.LENGTH_LONG).show();
                } else {
                    progressBar.setVisibility(View.VISIBLE);
                    ProfileActivity activity = ProfileActivity.this;
                    String email = emailField.getText().toString();
                    String pass = passwordField.getText().toString();
                    String name = nameField.getText().toString();
                    String id = activity.userId;
                    MediaType mediaType = MediaType.parse("multipart/form-data");
                    Uri uri = activity.imageUri;
                    // Stays null when no image was picked or the file conversion throws; the
                    // exception is only printed and the update is still sent with a null photo
                    // part.
                    MultipartBody.Part photo = null;
                    try {
                        File file = AdHelper.getFileFromUri(activity, uri);
                        RequestBody requestBody = RequestBody.create(mediaType, file);
                        photo = MultipartBody.Part.createFormData("photo", file.getName(), requestBody);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    RequestBody emailPart = RequestBody.create(MediaType.parse("text/plain"), email);
                    RequestBody idPart = RequestBody.create(MediaType.parse("text/plain"), id);
                    RequestBody namePart = RequestBody.create(MediaType.parse("text/plain"), name);
                    RequestBody passPart = RequestBody.create(MediaType.parse("text/plain"), pass);
                    RequestBody.create(MediaType.parse("text/plain"), "YOUR_API_KEY");
                    // The call runs asynchronously and ProfileResponseCallback handles the reply;
                    // nothing in this method hides the progress bar again.
                    AdHelper.getRetrofit().create(ProfileService.class).updateProfile("YOUR_API_KEY", idPart, namePart, emailPart, passPart, photo, RequestBody.create(MediaType.parse("text/plain"), activity.gender))
                            .enqueue(new ProfileResponseCallback(activity));
                }
            }
        });
        // The chosen label string itself, not its index, becomes gender and the field text, so
        // these strings are what gets sent.
        final String[] genderList = new String[2];
        genderList[0] = "Male";
        genderList[1] = "Female";
        genderField.setOnClickListener(new GenderClickListener(this, genderList));
        SessionManager sessionManager = new SessionManager(this);
        AuthResponse authResponse = sessionManager.getUser();
        String name = authResponse.name;
        String email = authResponse.email;
        String avatarUrl = authResponse.photo;
        String genderInfo = authResponse.gender;
        Picasso imageLoader = Picasso.get();
        // Picasso loads the avatar asynchronously, showing the same account icon while loading and
        // on error; the null callback means no success or failure hook.
        RequestCreator request = imageLoader.load(Uri.parse(avatarUrl));
        request.placeholder(R.drawable.ic_account_circle_black);
        request.error(R.drawable.ic_account_circle_black);
        request.into(avatarImage, null);
        nameField.setText(name);
        emailField.setText(email);
        // With no stored gender the field shows the R.string.male label while gender keeps its
        // "Male" default; otherwise both take the stored value.
        if (genderInfo == null) {
            genderField.setText(R.string.male);
        } else {
            gender = genderInfo;
            genderField.setText(genderInfo);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the toolbar up arrow is handled here, by finishing the activity; every other item
        // goes to the superclass.
        if (item.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(item);
        }
        finish();
        return true;
    }

    @Override
    public void onStart() {
        super.onStart();
        // These listeners are set again on every start and replace the earlier ones; the views
        // they use were bound in onCreate, which runs before onStart.
        avatarImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickImage(ProfileActivity.this);
            }
        });
        deactivateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDeactivateDialog(ProfileActivity.this);
            }
        });
    }
}
