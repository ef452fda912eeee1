/*
 * Shows an about page with the app icon and version. onCreate inflates the binding, makes it the
 * content view, applies the medium typeface and sets matching status and navigation bar colors. It
 * then calls loadAppInfo, which reads the binding, so the binding must be inflated before that
 * call. loadAppInfo wires the back button, sets the themed background and fills the icon and
 * version from this app's own package info.
 */
package app.about;

import android.annotation.SuppressLint;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import com.gyf.immersionbar.ImmersionBar;
import com.template.example.R;

import app.theme.ThemeBackgrounds;
import app.ui.font.TypefaceUtil;
import aboutui.AboutBinding;

public class AboutActivity extends androidx.appcompat.app.AppCompatActivity {
    private AboutBinding binding;

    private void onBackClick(View v) {
        finish();
    }

    @SuppressLint("SetTextI18n")
    protected void loadAppInfo() {
        binding.backImg.setOnClickListener(this::onBackClick);
        binding.pageBackground.setImageResource(ThemeBackgrounds.INSTANCE.getMinePageBg(this));
        try {
            PackageManager packageManager = getPackageManager();
            // Looks up the running app's own package; flags 0 ask for no extra data.
            PackageInfo packageInfo = packageManager.getPackageInfo(getPackageName(), 0);
            binding.appIcon.setImageDrawable(packageInfo.applicationInfo.loadIcon(packageManager));
            // A versionName of "1.2" shows as "V1.2".
            binding.versionText.setText("V" + packageInfo.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            // Only the version text is set here; the icon keeps whatever the layout gave it.
            binding.versionText.setText("V--");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AboutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        TypefaceUtil.applyMediumTypeface(binding.getRoot());
        ImmersionBar.with(this).statusBarColor(R.color.tq9_page_background).statusBarDarkFont(true).navigationBarColor(R.color.tq9_page_background).init();
        loadAppInfo();
    }
}
