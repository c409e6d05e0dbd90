/*
 * Handles the player's full-screen button by pausing the fragment's embedded player, if it is
 * ready, and starting the full-screen player activity. The fragment's player listener keeps the
 * video id and current second in that activity's static fields.
 */
package app.usb.details;

import android.content.Intent;
import android.view.View;

import com.belneren.usbotg.usbotgchecker.usbotgcheckerpro.ui.FullScreenPlayerActivity;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;

public final class FullScreenClickListener implements View.OnClickListener {
	public final UsbDetailsFragment fragment;

	@Override
	public final void onClick(View view) {
		YouTubePlayer player = this.fragment.youTubePlayer;
		if (player != null) {
			player.pause();
		}
		this.fragment.startActivity(new Intent(this.fragment.requireContext(), FullScreenPlayerActivity.class));
	}

	public FullScreenClickListener(UsbDetailsFragment fragment) {
		this.fragment = fragment;
	}
}
