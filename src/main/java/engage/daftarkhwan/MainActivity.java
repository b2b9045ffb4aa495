/*
 * Shows a layout holding one RichLinkView, which fetches and renders a preview of a fixed web
 * address; both listener callbacks are empty, so success and failure look the same.
 */
package engage.daftarkhwan;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import io.github.ponnamkarthik.richlinkpreview.RichLinkView;
import io.github.ponnamkarthik.richlinkpreview.ViewListener;

public class MainActivity extends AppCompatActivity {

	private RichLinkView richLinkView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		richLinkView= findViewById(R.id.richLinkView);
		richLinkView.setLink("https://stackoverflow.com", new ViewListener() {
			@Override
			public void onSuccess(boolean status) {

			}

			@Override
			public void onError(Exception e) {

			}
		});
	}

}
