package app.billing.model;

import com.zenlavio.console.object.TrickTextItem;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.List;

public class TrickTextData
{
    public Integer id1;
    public Integer id2;
    public Integer nextMatchId;

    public String text1;
    public String text2;
    public String text3;

    public List<TrickTextItem> items;

    public TrickTextData() {
    }

    /**
     * Names differ from the fields: color, blackText and whiteText go to id1, id2 and nextMatchId, and the three
     * strings to text1 to text3 in order.
     */
    public TrickTextData(Integer color, Integer blackText, Integer whiteText,
                         String donateMsg, String zhunterReason, String grade, String json) {
        id1 = color;
        id2 = blackText;
        nextMatchId = whiteText;
        text1 = donateMsg;
        text2 = zhunterReason;
        text3 = grade;

        List<TrickTextItem> result;
        try {
            Gson gson = new Gson();
            // Its getType() supplies the Type used to parse the item list.
            Type trickTextItemListType = new TrickTextItemListType().getType();
            result = gson.fromJson(json, trickTextItemListType);
        } catch (com.google.gson.JsonSyntaxException ex) {
            ex.printStackTrace();
            result = null;
        }
        items = result;
    }
}
