/*
 * Models one game decoded by Gson from server JSON, carries it across Android components as a
 * Parcelable, and reports changes to data-binding listeners through its own
 * PropertyChangeRegistry. Several getters reshape stored data on each call. Screenshots and the
 * thumbnail pass through AppHelpers.mediaUrl, the button JSON is parsed into LinkInfo items, and
 * the requirements map becomes StringPair entries. fetchDetails starts asynchronous database
 * queries and a text request, each given GameAction objects bound to this instance. requirements,
 * requirementList, buttonsJson and genreIds are not written to the parcel, so they are null after
 * a parcel round trip.
 */
package com.zenlavio.console.object;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.databinding.Observable;
import androidx.databinding.PropertyChangeRegistry;
import androidx.recyclerview.widget.DiffUtil;

import com.zenlavio.console.db.AppDB;
import com.zenlavio.console.helper.ItemDiffCallback;
import com.zenlavio.console.helper.ItemIdUtils;
import com.zenlavio.console.helper.ObjectUtils;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import app.billing.model.BaseResponse;
import app.billing.model.LinkInfo;
import app.billing.model.StringPair;

import app.data.DbRunner;

import app.dialog.GameAction;

import app.dispatch.TextRequester;

import app.model3.DetailItem;
import app.model3.Identifiable;

import ir.tapsell.plus.AppHelpers;

import com.google.gson.annotations.SerializedName;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Game extends BaseResponse implements Parcelable, Observable, Identifiable, DetailItem {
    public static final Creator<Game> CREATOR = new Creator<Game>() {
        @Override
        public Game createFromParcel(Parcel source) {
            return new Game(source);
        }

        @Override
        public Game[] newArray(int size) {
            return new Game[size];
        }
    };
    /**
     * The double cast through the raw DiffUtil.ItemCallback type stores the shared
     * ItemDiffCallback under the Game type; the compiler cannot check it, so the callback has to
     * accept any Game at run time.
     */
    public static final DiffUtil.ItemCallback<Game> DIFF_CALLBACK = (DiffUtil.ItemCallback<Game>) (DiffUtil.ItemCallback) new ItemDiffCallback(null);
    @SerializedName("ga_id")
    private int gameId;
    @SerializedName("ga_n")
    private String name;
    @SerializedName("pga_id")
    private int parentGameId;
    @SerializedName("ga_tit_id")
    private int titleId;
    @SerializedName("tmb_ul")
    private String thumbnailUrl;
    @SerializedName("con_id")
    private int consoleId;
    @SerializedName("con_n")
    private String consoleName;
    @SerializedName("sc")
    private double score;
    @SerializedName("rat_cnsl")
    private double consoleRating;
    @SerializedName("rat1")
    private double rating1;
    @SerializedName("rat1l")
    private int rating1Label;
    @SerializedName("rat2")
    private double rating2;
    @SerializedName("rat2l")
    private int rating2Label;
    @SerializedName("scsh")
    private List<String> screenshots;
    @SerializedName("dsc")
    private String description;
    @SerializedName("com")
    private String comment;
    @SerializedName("r_da")
    private int releaseDate;
    @SerializedName("reqs")
    private Map<String, String> requirements;
    /**
     * Filled only by getRequirements, and it keeps its last built value between calls.
     */
    public List<StringPair> requirementList;
    /**
     * Boxed so an absent value stays null; getButtonLabel and the parcel code both check for null
     * before unboxing.
     */
    @SerializedName("btn_knd")
    private Integer buttonKind;
    @SerializedName("btn_val")
    private String buttonValue;
    @SerializedName("cm_lst")
    private List<GameComment> comments;
    @SerializedName("cm_sc")
    private GameComment topComment;
    /**
     * Kept as raw JSON and parsed into LinkInfo items only when getButtonList is called.
     */
    @SerializedName("btn_cnt")
    private JsonElement buttonsJson;
    public String userStatus, userNote;
    public String extraNote;
    @SerializedName("gnrId")
    private List<Integer> genreIds;
    /**
     * Created in every constructor and never parcelled, so a rebuilt Game starts with no
     * listeners.
     */
    public final PropertyChangeRegistry observers;

    /**
     * Runs the no-arg constructor first so the registry and the empty top comment exist before the
     * id is set.
     */
    public Game(int gameId) {
        this();
        this.gameId = gameId;
    }

    /**
     * topComment starts as an empty GameComment rather than null. Gson also builds objects through
     * this constructor, so the default holds unless the JSON supplies cm_sc.
     */
    public Game() {
        topComment = new GameComment();
        observers = new PropertyChangeRegistry();
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; the byte before buttonKind is a
     * presence flag, with 0 meaning null. Unlike the no-arg constructor, topComment here is
     * whatever was parcelled.
     */
    public Game(Parcel in) {
        observers = new PropertyChangeRegistry();
        gameId = in.readInt();
        name = in.readString();
        parentGameId = in.readInt();
        titleId = in.readInt();
        thumbnailUrl = in.readString();
        consoleId = in.readInt();
        consoleName = in.readString();
        score = in.readDouble();
        consoleRating = in.readDouble();
        rating1 = in.readDouble();
        rating1Label = in.readInt();
        rating2 = in.readDouble();
        rating2Label = in.readInt();
        screenshots = in.createStringArrayList();
        description = in.readString();
        comment = in.readString();
        releaseDate = in.readInt();
        if (in.readByte() == 0) {
            buttonKind = null;
        } else {
            buttonKind = in.readInt();
        }
        buttonValue = in.readString();
        comments = in.createTypedArrayList(GameComment.CREATOR);
        topComment = in.readParcelable(GameComment.class.getClassLoader());
        userStatus = in.readString();
        userNote = in.readString();
        extraNote = in.readString();
    }

    /**
     * genreIds is passed as it stands, including null, which is what it holds after a parcel round
     * trip.
     */
    public static List loadGenres(Game game, AppDB db) {
        return db.getInfoNotifImportantDao().getByIds(game.genreIds);
    }

    /**
     * Notifies with field id 30 only when the name really changes under ObjectUtils.equalsSafe, so
     * setting the same name twice fires one notification.
     */
    public static void setConsoleNameStatic(Game game, boolean isManualUpdate, String consoleName) {
        if (!ObjectUtils.equalsSafe(game.consoleName, consoleName)) {
            game.consoleName = consoleName;
            game.observers.notifyCallbacks(game, 30, null);
        }
    }

    /**
     * Resolves the numeric label id to text through the generic info DAO; loadRating2Label does
     * the same for rating2Label.
     */
    public static String loadRating1Label(Game game, AppDB db) {
        return db.getInfoNotifGenericDao().getLabelById(game.rating1Label);
    }

    public static String loadRating2Label(Game game, AppDB db) {
        return db.getInfoNotifGenericDao().getLabelById(game.rating2Label);
    }

    /**
     * Each DbRunner.queryAsync call pairs two GameAction objects bound to this game, told apart by
     * their numeric codes. When isManualUpdate is false, it also queues the 3/4 pair (only if
     * genreIds is non-null) and requests text for consoleId. The 6/7 and 8/9 pairs run in both
     * cases.
     */
    public void fetchDetails(boolean isManualUpdate) {
        if (!isManualUpdate) {
            if (this.genreIds != null)
                DbRunner.queryAsync(new GameAction(this, 3), new GameAction(this, 4));
            TextRequester.requestText(consoleId, new GameAction(this, 5));
        }
        DbRunner.queryAsync(new GameAction(this, 6), new GameAction(this, 7));
        DbRunner.queryAsync(new GameAction(this, 8), new GameAction(this, 9));
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        observers.remove(callback);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The field order here is the parcel format, and the Parcel constructor must mirror it.
     * buttonKind is written as a flag byte and then the value, so null survives: null writes just
     * 0, while 2 writes 1 and then 2.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(gameId);
        dest.writeString(name);
        dest.writeInt(parentGameId);
        dest.writeInt(titleId);
        dest.writeString(thumbnailUrl);
        dest.writeInt(consoleId);
        dest.writeString(consoleName);
        dest.writeDouble(score);
        dest.writeDouble(consoleRating);
        dest.writeDouble(rating1);
        dest.writeInt(rating1Label);
        dest.writeDouble(rating2);
        dest.writeInt(rating2Label);
        dest.writeStringList(screenshots);
        dest.writeString(description);
        dest.writeString(comment);
        dest.writeInt(releaseDate);
        if (buttonKind == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(buttonKind);
        }
        dest.writeString(buttonValue);
        dest.writeTypedList(comments);
        dest.writeParcelable(topComment, flags);
        dest.writeString(userStatus);
        dest.writeString(userNote);
        dest.writeString(extraNote);
    }

    /**
     * Returns a new list each call, with every entry passed through AppHelpers.mediaUrl. It returns null, not an
     * empty list, when no screenshots were loaded.
     */
    public List<String> getScreenshots() {
        if (screenshots != null) {
            List<String> validScreenshots = new ArrayList<>(screenshots.size());
            for (int i = 0; i < screenshots.size(); i++) {
                validScreenshots.add(AppHelpers.mediaUrl(screenshots.get(i)));
            }
            return validScreenshots;
        } else return null;
    }

    public JsonElement getButtonsJson() {
        return buttonsJson;
    }

    public Integer getButtonKind() {
        return buttonKind;
    }

    /**
     * Returns an empty label unless buttonKind is 1.
     */
    public String getButtonLabel(Context ctx) {
        // Returns before the switch because switching on a null Integer would throw when unboxing.
        if (buttonKind == null) return "";
        switch (buttonKind) {
            // default shares the case 0 branch, so an unknown kind such as 2 also gives an empty
            // string.
            default:
            case 0:
                return "";
            case 1:
                return ctx.getString(2131820876);
        }
    }

    public String getButtonValue() {
        return buttonValue;
    }

    public List<GameComment> getComments() {
        return comments;
    }

    public String getComment() {
        return comment;
    }


    public int getConsoleId() {
        return consoleId;
    }

    /**
     * getName returns the thumbnail's media URL, not the name; the game's name comes from
     * getDescription.
     */
    @Override
    public String getName() {
        return AppHelpers.mediaUrl(thumbnailUrl);
    }

    public String getConsoleName() {
        return consoleName;
    }

    /**
     * Turns each literal backslash followed by n into the platform line separator, so stored text
     * holding that two-character pair between two words prints on two lines. A null or empty
     * description gives null.
     */
    public String getDescription2() {
        return !TextUtils.isEmpty(description) ? description.replace("\\n", System.getProperty("line.separator")) : null;
    }

    public int getGameId() {
        return gameId;
    }

    public List<Integer> getGenreIds() {
        return genreIds;
    }

    /**
     * Returns null unless buttonKind is 1 and buttonsJson is present. Each call parses the JSON
     * afresh, so caption changes made here do not carry into later calls.
     */
    public List<LinkInfo> getButtonList(boolean elaboate) {
        List<LinkInfo> buttonList = null;
        if (ObjectUtils.equalsSafe(buttonKind, 1) && buttonsJson != null) {
            Type linkType = new TypeToken<List<LinkInfo>>() {
            }.getType();
            buttonList = new Gson().fromJson(buttonsJson, linkType);
            // With elaboate set, the first button whose linkId is 0 and whose caption is non-empty
            // supplies a shared caption. That caption is copied into every button with a non-zero
            // linkId and a null or empty caption. For example, captions for ids 0, 2 and 3 of "X",
            // "" and "Y" become "X", "X" and "Y". Buttons with a null linkId are left alone.
            if (buttonList != null && elaboate) {
                String urlCommon = null;
                for (LinkInfo button : buttonList) {
                    if (button.getLinkId() != null && button.getLinkId() == 0 && !TextUtils.isEmpty(button.getLinkCaption())) {
                        urlCommon = button.getLinkCaption();
                        break;
                    }
                }
                if (urlCommon != null) {
                    for (LinkInfo button : buttonList) {
                        if (button.getLinkId() != null && button.getLinkId() != 0 && (button.getLinkCaption() == null || button.getLinkCaption().isEmpty())) {
                            button.setLinkCaption(urlCommon);
                        }
                    }
                }
            }
        }
        return buttonList;
    }

    public double getConsoleRating() {
        return consoleRating;
    }

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        observers.add(callback);
    }

    public int getRating1Label() {
        return rating1Label;
    }

    public double getRating1() {
        return rating1;
    }

    public int getRating2Label() {
        return rating2Label;
    }

    public double getRating2() {
        return rating2;
    }

    @Override
    public String getDescription() {
        return name;
    }


    public int getReleaseDate() {
        return releaseDate;
    }

    /**
     * Rebuilds requirementList only when the map has entries, in the map's key iteration order.
     * With a null or empty map it returns whatever requirementList already holds, which may be
     * null or a list from an earlier call.
     */
    public List<StringPair> getRequirements() {
        if (requirements != null && requirements.size() != 0) {
            requirementList = new ArrayList<>();
            for (String reqKey : requirements.keySet()) {
                requirementList.add(new StringPair(reqKey, requirements.get(reqKey)));
            }
        }
        return requirementList;
    }

    public int getTitleId() {
        return titleId;
    }

    public GameComment getTopComment() {
        return topComment;
    }

    public void setConsoleId(int consoleId) {
        this.consoleId = consoleId;
    }

    /**
     * The value is stored whenever it differs, but listeners hear of it under id 117 only when
     * isEditorDeleted is true; with false, bound views are not told.
     */
    public void setUserStatus(String userStatus, boolean isEditorDeleted) {
        if (!ObjectUtils.equalsSafe(this.userStatus, userStatus)) {
            this.userStatus = userStatus;
            if (isEditorDeleted)
                observers.notifyCallbacks(this, 117, null);
        }
    }

    /**
     * Same rule as setUserStatus, with notification id 118.
     */
    public void setUserNote(String userNote, boolean isEditorDeleted) {
        if (!ObjectUtils.equalsSafe(this.userNote, userNote)) {
            this.userNote = userNote;
            if (isEditorDeleted)
                observers.notifyCallbacks(this, 118, null);
        }
    }

    /**
     * A Game never reports as checked, and setChecked below ignores its argument.
     */
    @Override
    public boolean isChecked() {
        return false;
    }

    @Override
    public void setChecked(boolean isChecked) {

    }

    /**
     * Once obj is known to be a Game, equality is decided by ItemIdUtils.isSameItem.
     */
    @Override
    public boolean equals(Object obj) {
        return obj instanceof Game && ItemIdUtils.isSameItem(this, obj);
    }

    @Override
    public int getId() {
        return gameId;
    }
}
