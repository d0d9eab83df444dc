/*
 * Turns ApiResource updates from AuthState's request flows into uiState values, event-bus
 * messages, user stats, analytics and navigation. Each instance is bound to one flow through kind
 * when AuthState registers it as a MediatorLiveData source, and onChanged casts the value to the
 * resource type that flow carries. In every branch a null resource is ignored, and a resource that
 * is not a success publishes a status built from its progress. A success is split by the
 * response's result-code checks into a flag state, an empty state or a navigator forward.
 */
package account.screen;

import androidx.lifecycle.Observer;

import app.billing.model.BaseResponse;
import app.billing.model.ResourceMessage;
import app.billing.model.ViewState;
import app.dispatch.MultiCallback;
import app.dispatch.UserStats;
import app.util.AuthAnalytics;

import com.zenlavio.console.object.User;

import messages.Message;

import liveevent.EventBus;

import net.ellazo.ApiResource;
import net.ellazo.PositionedValue;

import text.TextEllipsizer;

// Reacts to one of the request flows of AuthState; kind selects which one.
public final class AuthObserver implements Observer {

  /**
   * Chooses the branch in onChanged; AuthState passes 0 through 7, and any value outside 0 to 6
   * takes the default branch.
   */
  public final int kind;



  /**
   * The AuthState whose uiState, navigator, token and messages the branches update.
   */
  public final AuthState state;



  /**
   * The switch has only a default branch, so state is stored for every kind.
   */
  public AuthObserver(AuthState state, int kind) { this.kind = kind; switch (kind) {
    default: this.state = state;
  }}

  @SuppressWarnings("unchecked")
  @Override public final void onChanged(Object obj) { switch (kind) {
      // The default code posts a message, sends s.token as property 113 and sets a true flag; code
      // 14 clears the view; any other outcome falls to the progress status below.
      case 0: {
          AuthState s = this.state;
          ApiResource<BaseResponse> resource = (ApiResource<BaseResponse>) obj;

          if (resource != null) {
              if (resource.isSuccess()) {
                  BaseResponse r = resource.data;
                  if (r.isResultCodeDefault()) {
                      EventBus.post(0, ResourceMessage.ofResource(2131820887));
                      UserStats.sendProperty(113, s.token);
                      s.uiState.setValue(ViewState.forFlag(true));
                      return;
                  }
                  if (r.isResultCode14()) {
                      EventBus.post(0, ResourceMessage.ofResourceNoArgs(2131821317));
                      s.uiState.setValue(ViewState.empty());
                      return;
                  }
              }
              // Reached for a non-success resource and also for a success that matches neither
              // checked code.
              s.uiState.setValue(ViewState.forStatus(resource.getProgress()));
          }
      }
      break;
      // When handleUserStatus returns true it has already posted, set uiState and navigated, so
      // only the sign-up analytics is logged here.
      case 1: {
          AuthState s = this.state;
          ApiResource<User> resource = (ApiResource<User>) obj;

          if (resource != null) {
              if (resource.isSuccess()) {
                  User user = resource.data; int resId = 2131821317;
                  if (s.handleUserStatus(user, 2131821118)) {
                      AuthAnalytics.logSignUp(AuthAnalytics.SignUpMethod.CONSOLE);
                  } else {
                      s.uiState.setValue(ViewState.empty());
                      // Code 11 swaps in another message and code 14 keeps the initial one; any
                      // other code shows the response's own error and clears resId, so nothing
                      // more is posted. For example, a user with code 11 posts 2131820782.
                      if (user.isResultCode11()) {
                          resId = 2131820782;
                      } else if (!user.isResultCode14()) {
                          TextEllipsizer.showError(resource.data);
                          resId = 0;
                      }
                      if (resId != 0) EventBus.post(0, ResourceMessage.ofResourceNoArgs(resId));
                  }
              } else {
                  s.uiState.setValue(ViewState.forStatus(resource.getProgress()));
              }
          }
      }
      break;
      // A success with the default code forwards navigator index 10, posts a message and sets a
      // false flag.
      case 2: {
          AuthState s = this.state;
          ApiResource<BaseResponse> resource = (ApiResource<BaseResponse>) obj; int resId;

          if (resource != null) {
              if (resource.isSuccess()) {
                  BaseResponse r = resource.data;
                  if (r.isResultCodeDefault()) {
                      ((MultiCallback) s.navigator).forwardIndex(10);
                      EventBus.post(0, ResourceMessage.ofResource(2131820579));
                      s.uiState.setValue(ViewState.forFlag(false));
                  } else {
                      s.uiState.setValue(ViewState.empty());
                      // The first match among codes 11, 29, 8 and 7 picks the message; a response
                      // matching none leaves resId at 0, so the view is only cleared.
                      resId = r.isResultCode11() ? 2131821311 :
                              r.isResultCode29() ? 2131820582 :
                              r.isResultCode8() ? 2131820583 :
                              r.isResultCode7() ? 2131820584 : 0;
                      if (resId != 0) EventBus.post(0, ResourceMessage.ofResourceNoArgs(resId));
                  }
              } else {
                  s.uiState.setValue(ViewState.forStatus(resource.getProgress()));
              }
          }
      }
      break;
      case 3: {
          AuthState s = this.state;
          ApiResource<BaseResponse> resource = (ApiResource<BaseResponse>) obj; int resId;

          if (resource != null) {
              if (resource.isSuccess()) {
                  BaseResponse r = resource.data;
                  // Codes 49 and 50 both count as success here; 49 is checked first, so a response
                  // matching both forwards index 14.
                  boolean raw14 = r.isResultCode49();
                  boolean email  = r.isResultCode50();
                  if (raw14 || email) {
                      EventBus.post(0, ResourceMessage.ofResource(2131821145));
                      s.uiState.setValue(ViewState.forFlag(false));
                      int nav = raw14 ? 14 : 15;
                      ((MultiCallback) s.navigator).forwardIndex(nav);
                  } else {
                      s.uiState.setValue(ViewState.empty());
                      // Code 3 keeps the preset message, code 38 replaces it, and any other code
                      // shows the server error in place of a message.
                      resId = 2131821311;
                      if (!r.isResultCode3()) {
                          if (r.isResultCode38()) {
                              resId = 2131820968;
                          } else {
                              TextEllipsizer.showError(resource.data);
                              resId = 0;
                          }
                      }
                      if (resId != 0) EventBus.post(0, ResourceMessage.ofResourceNoArgs(resId));
                  }
              } else {
                  s.uiState.setValue(ViewState.forStatus(resource.getProgress()));
              }
          }
      }
      break;
      // The default code posts a message and sets a true flag; any other success code clears the
      // view and shows the response's error.
      case 4: {
          AuthState s  = this.state;
          ApiResource<BaseResponse> resource = (ApiResource<BaseResponse>) obj;

          if (resource != null) {
              if (resource.isSuccess()) {
                  BaseResponse r = resource.data;
                  if (r.isResultCodeDefault()) {
                      EventBus.post(0, ResourceMessage.ofResourceNoArgs(2131821321));
                      s.uiState.setValue(ViewState.forFlag(true));
                  } else {
                      s.uiState.setValue(ViewState.empty());
                      TextEllipsizer.showError(r);
                  }
              } else {
                  s.uiState.setValue(ViewState.forStatus(resource.getProgress()));
              }
          }
      }
      break;
      case 5: {
          AuthState s  = this.state;
          ApiResource<User> resource = (ApiResource<User>) obj; int resId;

          if (resource != null) {
              if (resource.isSuccess()) {
                  User user = resource.data;
                  // When handleUserStatus accepts the user it has already set uiState, so the
                  // return skips the progress update below.
                  if (s.handleUserStatus(user, 2131820887)) {
                      AuthAnalytics.logLogin(AuthAnalytics.SignUpMethod.CONSOLE);
                      return;
                  } else {
                      s.uiState.setValue(ViewState.empty());
                      // Unlike case 1, the response's error is shown for every unhandled user, and
                      // code 11 also posts a message.
                      resId = user.isResultCode11() ? 2131820869 : 0;
                      TextEllipsizer.showError(resource.data);
                      if (resId != 0) EventBus.post(0, ResourceMessage.ofResourceNoArgs(resId));
                  }
              }
              // An unhandled success reaches here too after the view was cleared, so uiState ends
              // on the progress status.
              s.uiState.setValue(ViewState.forStatus(resource.getProgress()));
          }
      }
      break;
      case 6: {
          AuthState s  = this.state;
          ApiResource<BaseResponse> resource = (ApiResource<BaseResponse>) obj; int nav;

          if (resource != null) {
              if (resource.isSuccess()) {
                  BaseResponse r = resource.data;
                  boolean raw14 = r.isResultCode49();
                  boolean email  = r.isResultCode50();
                  if (raw14 || email) {
                      // Inside this branch raw14 or email is true, so nav is 18 or 19 and the zero
                      // check does not skip; raw14 wins when both hold.
                      nav = raw14 ? 18 : email ? 19 : 0;
                      if (nav != 0) {
                          ((MultiCallback) s.navigator).forwardIndex(nav);
                          s.uiState.setValue(ViewState.forFlag(false));
                      }
                  } else {
                      // Any success without code 49 or 50 clears the view and shows the server
                      // error.
                      s.uiState.setValue(ViewState.empty());
                      TextEllipsizer.showError(r);
                  }
              } else {
                  s.uiState.setValue(ViewState.forStatus(resource.getProgress()));
              }
          }
      }
      break;
      default: {
          AuthState s = this.state;
          ApiResource<User> resource = (ApiResource<User>) obj;

          if (resource != null) {
              if (resource.isSuccess()) {
                  User u = resource.data;
                  // With the default code, a user id of 0 returns with no update at all; a
                  // non-zero id posts, sends stats, publishes the profile color and sets a true
                  // flag.
                  if (u.isResultCodeDefault()) {
                      if (u.getUserId() != 0) {
                          EventBus.post(0, ResourceMessage.ofResourceNoArgs(2131820887));
                          UserStats.sendIfNamed(u.getUsername(), u.getAvatarLargeUrl(), u.getDiamonds(), u.getScore(), u.getRank(), u.getVipPlanId());
                          s.messages.setValue(new Message<>(u.getProfileColor()));
                          AuthAnalytics.logLogin(AuthAnalytics.SignUpMethod.GOOGLE);
                          s.uiState.setValue(ViewState.forFlag(true));
                      }
                      return;
                  }
                  if (u.isResultCode11()) {
                      EventBus.post(0, ResourceMessage.ofResource(2131820663));
                      // Code 11 sends s.token as the stat name instead of the username, forwards
                      // navigator index 12 and ends with a ViewState carrying the username at END
                      // position.
                      UserStats.sendIfNamed(s.token, u.getAvatarLargeUrl(), u.getDiamonds(), u.getScore(), u.getRank(), u.getVipPlanId());
                      AuthAnalytics.logSignUp(AuthAnalytics.SignUpMethod.GOOGLE);
                      ((MultiCallback) s.navigator).forwardIndex(12);
                      s.uiState.setValue(new ViewState(new ViewState.ViewStateData(false, u.getUsername()), PositionedValue.Position.END));
                      return;
                  }
                  // Code 14 clears the view; other success codes fall through to the progress
                  // status.
                  if (u.isResultCode14()) {
                      s.uiState.setValue(ViewState.empty());
                      return;
                  }
              }
              s.uiState.setValue(ViewState.forStatus(resource.getProgress()));
          }
      }
      break;
  }
  }
}
