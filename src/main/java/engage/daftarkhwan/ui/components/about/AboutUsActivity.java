package engage.daftarkhwan.ui.components.about;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import engage.daftarkhwan.R;
import engage.daftarkhwan.util.PhotoOptions;

import java.util.Calendar;

public class AboutUsActivity extends AppCompatActivity implements PhotoOptions {

    private static final String TAG = AboutUsActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        final TextView copyrightTextView = findViewById(R.id.copy_right);
        // The year is read once in onCreate, so a screen left open across a year change keeps the
        // old year until the activity is recreated.
        copyrightTextView.setText(String.format("© %1$s Example Labs, All Rights Reserved.",
                Calendar.getInstance().get(Calendar.YEAR)));
    }

}
