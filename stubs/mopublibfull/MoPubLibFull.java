// Stand-in for the ad library (not the original, and no ad service): the banner is an empty view
// that takes no touches, and preloading an interstitial raises <event>_mopub_interstitial_loaded;
// showing it shows nothing.
package mopublibfull;

import android.view.View;

import anywheresoftware.b4a.BA;

public class MoPubLibFull {
	private View banner;
	private BA ba;
	private String interstitial;

	public void AddToMopub_StartApp(BA ba, String devId, String appId) {
	}

	public void InitializeMopub_Banner(BA ba, String eventName, String adUnitId) {
		banner = new View(ba.context);
		banner.setClickable(false);
	}

	public void InitializeMopub_Interstitial(BA ba, String eventName, String adUnitId) {
		this.ba = ba;
		this.interstitial = eventName.toLowerCase(BA.cul) + "_mopub_interstitial_loaded";
	}

	public void RemoveView() {
		if (banner.getParent() != null)
			((android.view.ViewGroup) banner.getParent()).removeView(banner);
	}

	public View getObject() {
		return banner;
	}

	public void LoadMopub_Banner() {
	}

	public void PreloadMopub_Interstitial() {
		BA.handler.post(new Runnable() {
			public void run() {
				ba.raiseEvent(MoPubLibFull.this, interstitial);
			}
		});
	}

	public void ShowMopub_Interstitial() {
	}
}
