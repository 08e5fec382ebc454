/*
 * Full-screen, non-cancellable promotion dialog built from a tracking url, a target link and an
 * image url. It loads the image with Glide, fills three bullet lines from string resources, and
 * after two seconds ShowAdTask animates the action button. Tapping the action button opens the
 * link and logs the url through LinkClickListener. Tapping the layout dismisses the dialog, and
 * showing it places a banner ad in the options container.
 */
package app.dialog;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.ironsource.sdk.mediation.R;

import image.ImageLoadListener;
import managers.AdManager;

public final class WebPageDialog extends BaseDialog {
    public final Activity activity;
    public CardView actionButton;
    public final String link;
    public final String url;
    public final String imageUrl;
    public WebView webView;

    public WebPageDialog(Activity activity, String url, String link, String imageUrl) {
        super(activity);
        this.link = link;
        this.url = url;
        this.activity = activity;
        this.imageUrl = imageUrl;
    }
    /**
     * Prefixes a string resource with "- "; a resource reading "X" gives "- X".
     */
    public String formatBullet(int id) {
        return String.format("- %s", activity.getString(id));
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_web_page);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT);
        // The back key cannot close it; the layout tap and the action button are the ways out.
        setCancelable(false);
        final View dialogLayout = findViewById(R.id.dialog_layout);
        webView = findViewById(R.id.dialog_content);
        actionButton = findViewById(R.id.action_button);
        final TextView actionText = findViewById(R.id.action_button_text);
        actionText.setText(R.string.install_now);
        // ShowAdTask reads actionButton when it fires, 2000 ms later, not at posting time.
        new Handler().postDelayed(new ShowAdTask(this), 2000L);
        // Set on the whole layout, so a tap on any view that does not handle its own clicks closes
        // the dialog.
        dialogLayout.setOnClickListener(new DismissClickListener(this));
        actionButton.setOnClickListener(new LinkClickListener(this));
        final ImageView image = findViewById(R.id.dialog_image);
        final RequestManager manager = Glide.with(image);
        // load the image as a bitmap, with the placeholder also shown on error
        final RequestBuilder<Bitmap> builder = manager.asBitmap()
                .placeholder(R.drawable.image_placeholder)
                .error(R.drawable.image_placeholder);
        // ImageLoadListener gets Glide's load outcome along with the image url and activity.
        builder.listener(new ImageLoadListener(imageUrl, this.activity))
                .load(imageUrl)
                .into(image);
        final TextView bullet1 = findViewById(R.id.bullet1);
        final TextView bullet2 = findViewById(R.id.bullet2);
        final TextView bullet3 = findViewById(R.id.bullet3);
        bullet1.setText(formatBullet(R.string.do_board));
        bullet2.setText(formatBullet(R.string.coins_mine_easy));
        bullet3.setText(formatBullet(R.string.big_amount_rewards));
    }

    @Override
    public void show() {
        super.show();
        // Runs after super.show(), so the options container has been inflated.
        final LinearLayout options = findViewById(R.id.options_container);
        AdManager.showBanner(activity, options);
    }
}
