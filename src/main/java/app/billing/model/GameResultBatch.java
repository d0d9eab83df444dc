/*
 * Game result batch from sync, with a game list and a result code filled by Gson. toContentValues
 * flattens each game's button captions into GAME_ID and PACKAGE_NAME rows. getGelResult returns
 * the code, which SyncResponse copies into its sync values.
 */
package app.billing.model;

import android.content.ContentValues;
import android.text.TextUtils;

import com.zenlavio.console.object.Game;

import java.util.ArrayList;
import java.util.List;

public class GameResultBatch
{
    @com.google.gson.annotations.SerializedName(value = ("games"))
    private List<Game> games;

    @com.google.gson.annotations.SerializedName(value = ("s_gel_rslt"))
    private int gelResult;

    public ContentValues[] toContentValues() {
        ArrayList<IntStringPair> values = null;
        if(games != null) {
        	values = new ArrayList<>();
	    	for(Game game : games) {
	    		List<LinkInfo> buttonList = game.getButtonList(false);
	    		if(buttonList != null) {
	    			for(LinkInfo li : buttonList) {
        				// Null or empty captions are skipped. Game 7 with captions "a" and "",
        				// plus game 9 with "b", gives the rows (7, a) and (9, b).
        				if ( ! TextUtils.isEmpty(li.getLinkCaption())) {
        					values.add(new IntStringPair(game.getGameId(), li.getLinkCaption()));
        				}
	    			}	
	    		}
	    	}
        }

        // Games that have no usable captions return null, the same as having no games at all.
        if (values != null && values.size() == 0) {
            values = null;
        }

        if (values != null) {
            ContentValues[] ret = new ContentValues[values.size()];
            for (int i = 0; i < values.size(); i++) {
                IntStringPair pair = values.get(i);
                ContentValues row = new ContentValues();
                row.put("GAME_ID", pair.code);
                row.put("PACKAGE_NAME", pair.text);
                ret[i] = row;
            }
            return ret;
        }
        return null;
    }

    public int getGelResult() {
        return gelResult;
    }
}
