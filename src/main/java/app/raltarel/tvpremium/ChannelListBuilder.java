/*
 * Fills a channel list in steps: each run adds up to twelve rows from a JSON array to a
 * LinearLayout grid, then reposts itself until cursor reaches count. Every row shows a logo, a
 * zero-padded number and a button that opens live TV. Focusing the button refreshes one shared
 * detail panel, schedules a delayed inline preview and looks up the current programme after a
 * shorter delay. active(attempt) and ticket against revision stop a whole build; infoRevision,
 * bumped on each focus gain, drops late updates from rows that lost the panel.
 */
package app.raltarel.tvpremium;

import android.graphics.Color;
import android.view.Gravity;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.media3.ui.PlayerView;

import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONObject;

class ChannelListBuilder implements Runnable {
    /**
     * Index of the next list entry to build. It survives between runs because the same instance is
     * reposted, and only the end of run advances it.
     */
    int cursor = 0;
    final int val$attempt;
    final int val$count;
    final LinearLayout val$grid;
    final AtomicInteger val$infoRevision;
    final JSONArray val$list;
    final PlayerView val$inlineView;
    final Button val$detailFav;
    final Button val$detailGuide;
    final Button val$detailPlay;
    final ImageView val$detailLogo;
    final TextView val$detailName;
    final TextView val$detailEpg;
    final TextView val$previewStatus;
    final AtomicInteger val$revision;
    final MainActivity this$0;
    /**
     * The revision value this build belongs to. Once revision moves on, the next batch and every
     * row callback return early instead of touching the views.
     */
    final int val$ticket;

    ChannelListBuilder(MainActivity activity, int attempt, int ticket, AtomicInteger revision, int count, JSONArray list, LinearLayout grid, TextView previewStatus, AtomicInteger infoRevision, TextView detailName, ImageView detailLogo, TextView detailEpg, Button detailPlay, Button detailGuide, Button detailFav, PlayerView inlineView) {
        this.this$0 = activity;
        this.val$attempt = attempt;
        this.val$ticket = ticket;
        this.val$revision = revision;
        this.val$count = count;
        this.val$list = list;
        this.val$grid = grid;
        this.val$previewStatus = previewStatus;
        this.val$infoRevision = infoRevision;
        this.val$detailName = detailName;
        this.val$detailLogo = detailLogo;
        this.val$detailEpg = detailEpg;
        this.val$detailPlay = detailPlay;
        this.val$detailGuide = detailGuide;
        this.val$detailFav = detailFav;
        this.val$inlineView = inlineView;
    }

    // Builds the channel rows in batches of 12, one batch per frame.
    @Override // java.lang.Runnable
    public void run() {
        // Returning here without reposting ends the batch chain, so a superseded build keeps only
        // the rows already added.
        if (!this.this$0.active(this.val$attempt) || this.val$ticket != this.val$revision.get()) {
            return;
        }
        // The bound is min(count, cursor + 12): with count 30, runs cover indexes 0–11, 12–23 and
        // 24–29. optJSONObject gives null for a non-object or out-of-range index. Such an index
        // builds no row but still uses up its number, so the labels skip one.
        for (int i = this.cursor; i < Math.min(this.val$count, this.cursor + 12); i++) {
            JSONObject item = this.val$list.optJSONObject(i);
            if (item != null) {
                int index = i;
                LinearLayout row = new LinearLayout(this.this$0);
                row.setGravity(Gravity.CENTER_VERTICAL);
                row.setPadding(this.this$0.dp(4), this.this$0.dp(1), this.this$0.dp(4), this.this$0.dp(1));
                this.val$grid.addView(row, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, this.this$0.dp(36)));
                ImageView logoView = new ImageView(this.this$0);
                logoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                row.addView(logoView, new LinearLayout.LayoutParams(this.this$0.dp(34), this.this$0.dp(26)));
                // Placeholder drawn first. loadTvLogo starts only for an id above zero, so
                // channels without one keep this icon.
                logoView.setImageResource(android.R.drawable.ic_menu_slideshow);
                if (item.optInt("id") > 0) {
                    this.this$0.loadTvLogo(logoView, item.optInt("id"), this.val$attempt, this.val$revision, this.val$ticket);
                }
                final Button play = this.this$0.iptvAction(item.optString("name", "Chaîne"), false);
                play.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                play.setMaxLines(1);
                // The one-based label is padded to three digits: index 0 gives 001, index 41 gives
                // 042, and from index 999 on it grows to four digits.
                TextView number = this.this$0.iptvText(String.format(Locale.ROOT, "%03d", index + 1), 12, Color.WHITE, 1);
                number.setPadding(0, 0, 0, 0);
                number.setGravity(Gravity.CENTER);
                row.addView(number, new LinearLayout.LayoutParams(this.this$0.dp(48), LinearLayout.LayoutParams.WRAP_CONTENT));
                // Zero width with weight 1 makes the button take all the width left after logo and
                // number.
                row.addView(play, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f));
                play.setOnClickListener(v -> this.this$0.openLiveTv(this.val$list, index, this.val$attempt));
                final int attempt = this.val$attempt;
                final int ticket = this.val$ticket;
                final AtomicInteger revision = this.val$revision;
                final TextView previewStatus = this.val$previewStatus;
                final AtomicInteger infoRevision = this.val$infoRevision;
                final TextView detailName = this.val$detailName;
                final ImageView detailLogo = this.val$detailLogo;
                final TextView detailEpg = this.val$detailEpg;
                final Button detailPlay = this.val$detailPlay;
                final Button detailGuide = this.val$detailGuide;
                final Button detailFav = this.val$detailFav;
                final JSONArray channels = this.val$list;
                final PlayerView inlineView = this.val$inlineView;
                play.setOnFocusChangeListener((v, hasFocus) -> {
                    this.this$0.iptvFocus(play, hasFocus, false);
                    // On focus loss any pending preview is cancelled. pendingInlineTv is one
                    // activity-wide slot, so this cancels whichever preview was scheduled last.
                    if (!hasFocus) {
                        if (this.this$0.pendingInlineTv != null) {
                            this.this$0.ui.removeCallbacks(this.this$0.pendingInlineTv);
                            this.this$0.pendingInlineTv = null;
                            return;
                        }
                        return;
                    }
                    if (!this.this$0.active(attempt) || ticket != revision.get()) {
                        return;
                    }
                    this.this$0.stopInlineTv();
                    previewStatus.setText("");
                    // Token for this focus: later steps compare it to infoRevision and give up if
                    // another row took focus meanwhile. Example: focusing row A yields 5, then row
                    // B yields 6; A's programme reply then sees 6, not 5, and is dropped.
                    final int liveInfo = infoRevision.incrementAndGet();
                    detailName.setText(item.optString("name", "Chaîne"));
                    // Copies what the row's logo shows now, which is still the placeholder if its
                    // logo has not loaded.
                    detailLogo.setImageDrawable(logoView.getDrawable());
                    detailEpg.setText("Chargement du programme…");
                    Button[] fullButtons = {detailPlay, detailGuide, detailFav};
                    for (Button action : fullButtons) {
                        action.setEnabled(true);
                    }
                    // The shared detail buttons get new listeners on each focus gain, so they
                    // always act on the channel focused last.
                    detailPlay.setOnClickListener(vv -> this.this$0.openLiveTv(channels, index, attempt));
                    // Starts the preview only if all of these hold: the activity is active, no
                    // live TV dialog is open, focus is still on this row's button or the detail
                    // play button, and neither token has changed.
                    this.this$0.resumeInlineTv = () -> {
                        if (this.this$0.active(attempt) && this.this$0.liveTvDialog == null && (play.hasFocus() || detailPlay.hasFocus()) && infoRevision.get() == liveInfo && revision.get() == ticket) {
                            this.this$0.startInlineTv(item, attempt, inlineView, previewStatus);
                        }
                    };
                    this.this$0.pendingInlineTv = this.this$0.resumeInlineTv;
                    // After 800 ms, so a preview starts only when focus has rested on the row.
                    this.this$0.ui.postDelayed(this.this$0.pendingInlineTv, 800L);
                    detailGuide.setOnClickListener(vv -> this.this$0.openTvGuide(item, attempt));
                    detailFav.setText(item.optBoolean("favorite") ? "Retirer des favoris" : "Ajouter aux favoris");
                    detailFav.setOnClickListener(favoriteView -> {
                        // The new state is the inverse of the item's current flag. If the request
                        // throws, nothing changes. Otherwise, while the attempt is active, the
                        // item is updated even if focus moved, but the label changes only if this
                        // focus is still current.
                        boolean favorite = !item.optBoolean("favorite");
                        this.this$0.network.execute(() -> {
                            try {
                                this.this$0.request("/api/tv/favorite", new JSONObject().put("id", item.optInt("id")).put("value", favorite));
                                this.this$0.ui.post(() -> {
                                    if (this.this$0.active(attempt)) {
                                        try {
                                            item.put("favorite", favorite);
                                        } catch (Exception e) {
                                        }
                                        if (infoRevision.get() != liveInfo) {
                                            return;
                                        }
                                        detailFav.setText(favorite ? "Retirer des favoris" : "Ajouter aux favoris");
                                    }
                                });
                            } catch (Exception e) {
                            }
                        });
                    });
                    // Waiting 350 ms and rechecking both tokens means rows passed over quickly
                    // send no logo or programme request.
                    this.this$0.ui.postDelayed(() -> {
                        if (!this.this$0.active(attempt) || infoRevision.get() != liveInfo || revision.get() != ticket) {
                            return;
                        }
                        this.this$0.loadTvLogo(detailLogo, item.optInt("id"), attempt, infoRevision, liveInfo);
                        this.this$0.tvSearchNetwork.execute(() -> {
                            if (infoRevision.get() != liveInfo) {
                                return;
                            }
                            // This text stays if the request fails, the reply has no programs
                            // array, or no programme spans now.
                            String epg = "Aucun programme disponible";
                            try {
                                JSONObject json = this.this$0.request("/api/tv/epg?id=" + item.optInt("id"), null);
                                JSONArray programs = json.optJSONArray("programs");
                                // Now is in whole seconds, so start and stop must be seconds too.
                                // A programme with start 1000 and stop 1600 is current at 1200 but
                                // not at 1600, since stop is exclusive.
                                long now = System.currentTimeMillis() / 1000;
                                if (programs != null) {
                                    for (int n = 0; n < programs.length(); n++) {
                                        JSONObject program = programs.optJSONObject(n);
                                        if (program != null && program.optLong("start") <= now && program.optLong("stop") > now) {
                                            epg = "EN COURS  " + program.optString("title");
                                            // The follow-up is simply the next array element, so
                                            // the text assumes programmes are listed in time
                                            // order. The first current match ends the scan.
                                            JSONObject next = programs.optJSONObject(n + 1);
                                            if (next != null) {
                                                epg = epg + "\nÀ SUIVRE  " + next.optString("title");
                                            }
                                            break;
                                        }
                                    }
                                }
                            } catch (Exception e) {
                            }
                            String finalEpg = epg;
                            this.this$0.ui.post(() -> {
                                if (this.this$0.active(attempt) && infoRevision.get() == liveInfo && revision.get() == ticket) {
                                    detailEpg.setText(finalEpg);
                                }
                            });
                        });
                    }, 350L);
                });
                play.setOnKeyListener((v, keyCode, event) -> {
                    // A right press jumps to the detail play button and is consumed; other keys and
                    // releases fall through.
                    if (keyCode != KeyEvent.KEYCODE_DPAD_RIGHT || event.getAction() != KeyEvent.ACTION_DOWN) {
                        return false;
                    }
                    detailPlay.requestFocus();
                    return true;
                });
            }
        }
        // Advances by a full 12 even after a shorter last batch, so cursor can pass count and the
        // check below then stops the chain.
        this.cursor += 12;
        if (this.cursor < this.val$count) {
            // A 16 ms gap between batches keeps the work done in any one frame small.
            this.this$0.ui.postDelayed(this, 16L);
        }
    }
}
