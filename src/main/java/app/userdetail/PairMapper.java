package app.userdetail;

import android.util.Pair;

import app.billing.model.SocialItem;

import text.TextEllipsizer;

import java.util.function.Function;

/** Maps a social link to its id and a shortened form of the link. */
public final class PairMapper implements Function {
    /**
     * PairMapper keeps no state, so this single shared instance serves every stream.
     */
    public static final PairMapper MAPPER = new PairMapper();

    @Override
    public final Object apply(Object obj) {
        SocialItem socialItem = (SocialItem) obj;
        return Pair.create(socialItem.getId(), TextEllipsizer.ellipsize(socialItem.getLink(), 50, true));
    }
}
