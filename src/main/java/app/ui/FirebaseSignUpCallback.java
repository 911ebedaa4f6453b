package app.ui;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import com.solvorix.ruserials.FirebaseSignUpActivity;
import com.solvorix.ruserials.R;

import app.network.model.AuthResponse;
import app.database.SessionManager;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class FirebaseSignUpCallback implements Callback<AuthResponse>
{
    public final FirebaseSignUpActivity activity;

    public FirebaseSignUpCallback(FirebaseSignUpActivity signUpActivity) {

        activity = signUpActivity;
    }

    @Override
    public void onResponse(Call<AuthResponse> call, Response<AuthResponse> response) {

        if (response.code() == 200 && response.body().status.equals("success"))
            {
                AuthResponse body = response.body();

                SessionManager sessionManager = new SessionManager(activity);

                // With more than one stored entry the store is cleared first; this login is then
                // saved in every case.
                if (sessionManager.getCount() > 1) sessionManager.clearUser();
                sessionManager.saveUser(body);

                SharedPreferences.Editor editor = activity.getSharedPreferences("login_status", Activity.MODE_PRIVATE).edit();
                // apply() and commit() both write the same edit. commit() also blocks the calling
                // thread until it is written.
                editor.putBoolean("login_status", true); editor.apply(); editor.commit(); activity.onLoginSuccess(body.id);
            }
        else onFailure(call, new HttpException(response));
    }

    @Override
    public void onFailure(Call<AuthResponse> call, Throwable t) {

        // A failure, a code other than 200 or a refused sign-in, hides the progress indicators and
        // shows the error toast. Nothing is stored.
        activity.progressBar.setVisibility(View.GONE); activity.dismissLoading();
        Toast.makeText(activity, R.string.error_toast, Toast.LENGTH_LONG).show();
    }
}
