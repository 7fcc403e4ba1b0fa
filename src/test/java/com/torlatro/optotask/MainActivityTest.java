package com.torlatro.optotask;

import static org.junit.Assert.*;

import android.content.pm.PackageInfo;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	@Test
	public void launchLoadsBundledWebApp() throws Exception {
		var webView = new PackageInfo();
		webView.packageName = "webview";
		webView.versionName = "120";
		// Reports an installed WebView package to the shadow before the activity is built.
		ShadowWebView.setCurrentWebViewPackage(webView);
		var launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.torlatro.optotask");
		assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
		// setup() runs create, start and resume.
		var activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
		assertEquals("https://localhost", activity.getBridge().getWebView().getUrl());
		// open throws if the asset is absent, failing the test.
		activity.getAssets().open("public/index.html").close();
	}
}
