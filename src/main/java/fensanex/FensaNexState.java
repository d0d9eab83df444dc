/*
 * Per-screen state held by the view model. It has the list request, which starts with
 * ResourceMessage's default message, two event streams that each start with an empty
 * FlaggedLiveData, and gameResult, which ActionMapper maps from the request. alertShown is set by
 * FensaNexAction type 1 so its alert step runs once per state.
 */
package fensanex;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import app.state.UserRequirement;

import app.billing.model.ResourceMessage;

import com.zenlavio.console.object.GameTitle;

import app.judgment.ActionMapper;

import app.model2.TrickResult;

import net.ellazo.ApiLiveData;

import app.state2.FlaggedLiveData;

public class FensaNexState
{
    public ApiLiveData<TrickResult> userRequest;
    public LiveData<FlaggedLiveData<GameTitle>> titleSelection;
    public LiveData<FlaggedLiveData<Void>> voidResult;
    public LiveData<TrickResult> gameResult;
    public boolean alertShown;
    public boolean ready;

    public FensaNexState()
    {
        ApiLiveData<TrickResult> apiLiveData = new ApiLiveData<>(UserRequirement.ONLY_USERTOKEN, true, ResourceMessage.defaultMessage(), 13, true);
        this.userRequest = apiLiveData;
        this.titleSelection = new MutableLiveData<>(new FlaggedLiveData(null));
        this.voidResult = new MutableLiveData<>(new FlaggedLiveData(null));
        int value = androidx.lifecycle.e_2.randomValue;
        // ActionMapper gets this state, so the mapping can read and change its fields on each
        // request result.
        this.gameResult = Transformations.map(apiLiveData, (kotlin.jvm.functions.Function1) new ActionMapper(this, value)::apply);
    }
}
