package unnamed;

import android.view.View;

import com.example.diyvod.MainActivity;

/** Kind 1: a tap on an ad card opens its target page. */
public final class CardClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final CardItem card;
    public final int kind;

    public CardClickListener(MainActivity activity, CardItem card, int kind) {
        this.activity = activity;
        this.card = card;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        activity.openUrl(card.targetUrl);
    }
}
