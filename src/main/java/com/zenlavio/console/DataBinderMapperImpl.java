/*
 * Maps a layout id and an inflated root view to the matching ViewDataBinding subclass for the
 * Android data binding runtime. A static SparseIntArray turns each of 156 known layout ids into a
 * dense index from 1 to 156. getDataBinder splits that index into blocks of 50, handles the first
 * two blocks inline, and passes indices 101 to 150 and 151 to 156 to getDataBinderGroupTwo and
 * getDataBinderGroupThree. Within a block the root view's tag string picks the binding class, and
 * three layouts accept both a layout/ and a layout-land/ tag that lead to different classes.
 * Unknown ids yield null, while a known id whose view has a missing or unmatched tag throws.
 */
package com.zenlavio.console;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.ActionButtonBinding;
import app.binding.ActionPanelBinding;
import app.binding.AppBarListBinding;
import app.binding.BackPressBinding;
import app.binding.BannerAdBinding;
import app.binding.ButtonGroupBinding;
import app.binding.ButtonPanelBinding;
import app.binding.ButtonRowBinding;
import app.binding.ButtonTextBinding2;
import app.binding.ButtonTitleBinding;
import app.binding.CardActionBinding;
import app.binding.CardBinding;
import app.binding.CardBinding3;
import app.binding.CardBinding4;
import app.binding.CardItemBinding;
import app.binding.CheckBoxBinding2;
import app.binding.CheckBoxFieldBinding;
import app.binding.CheckBoxFormBinding;
import app.binding.CheckableImageBinding2;
import app.binding.CheckableItemBinding;
import app.binding.ChipSearchBinding;
import app.binding.ClickableButtonsBinding;
import app.binding.ConsentBindingImpl;
import app.binding.ConsoleImageBinding;
import app.binding.ConstraintCardBinding;
import app.binding.CoordinatorBinding;
import app.binding.CoverPanelBinding;
import app.binding.CropEditorBinding;
import app.binding.CropScreenBinding;
import app.binding.DetailBinding;
import app.binding.DetailBinding2;
import app.binding.DetailCardBinding;
import app.binding.DialogButtonsBinding;
import app.binding.DialogItemBindingImpl;
import app.binding.EditTextBinding;
import app.binding.ErrorBinding;
import app.binding.FabListBinding2;
import app.binding.FavoriteItemBinding;
import app.binding.FlexCardBinding;
import app.binding.FormBinding2;
import app.binding.FormBinding4;
import app.binding.FrameBinding2;
import app.binding.GameAdsBinding;
import app.binding.GameDetailBinding2;
import app.binding.GameDetailBinding3;
import app.binding.GameDetailBinding5;
import app.binding.GameItemBinding;
import app.binding.GameListBinding;
import app.binding.GameListBinding2;
import app.binding.GameListBinding3;
import app.binding.GameTitleBinding;
import app.binding.GameTitleDetailBinding;
import app.binding.HeaderBinding;
import app.binding.HeaderListBinding;
import app.binding.HeaderTextBinding;
import app.binding.HomeListBinding;
import app.binding.IconBinding;
import app.binding.IconTextBinding;
import app.binding.ImageAdBinding;
import app.binding.ImageBinding;
import app.binding.ImageItemBinding;
import app.binding.ImageItemBinding2;
import app.binding.ImageStripBinding;
import app.binding.ImageStripBinding2;
import app.binding.ImageTextBinding;
import app.binding.ImageTextBinding4;
import app.binding.ImageTitleBinding;
import app.binding.ImageTitleBinding3;
import app.binding.InputFormBinding;
import app.binding.InstagramShareBinding;
import app.binding.IntroFragmentBinding;
import app.binding.IntroFragmentBinding2;
import app.binding.IntroPageBinding;
import app.binding.ItemActionsBinding;
import app.binding.ItemSelectionBinding;
import app.binding.ItemStatusBinding;
import app.binding.ItemTitleBinding;
import app.binding.LabelPairBinding;
import app.binding.LinkRedirectBindingImpl;
import app.binding.ListBinding4;
import app.binding.ListFabBinding2;
import app.binding.ListItemBinding;
import app.binding.MainActivityBinding2;
import app.binding.MainScreenBinding;
import app.binding.MainScreenBinding2;
import app.binding.MainScreenBinding4;
import app.binding.MaterialButtonBinding;
import app.binding.MaterialButtonGroupBinding;
import app.binding.MenuBinding;
import app.binding.NameBinding;
import app.binding.NativeAdBinding2;
import app.binding.NativeAdBinding4;
import app.binding.PriceBinding;
import app.binding.ProfileInfoBinding;
import app.binding.ProgressItemBinding;
import app.binding.ProgressSummaryBinding;
import app.binding.RankingCatItemBinding;
import app.binding.RatingCardBinding2;
import app.binding.RecyclerBinding2;
import app.binding.RecyclerListBinding2;
import app.binding.RecyclerTitleBinding;
import app.binding.RectangleAdBinding;
import app.binding.RefreshCoordinatorBinding;
import app.binding.RefreshListBinding;
import app.binding.RefreshListBinding2;
import app.binding.RingtoneItemBinding;
import app.binding.ScreenBinding;
import app.binding.ScreenListBinding;
import app.binding.ScreenSettingBinding;
import app.binding.ScrollFormBinding;
import app.binding.ScrollFormBinding2;
import app.binding.ScrollTextBinding;
import app.binding.SearchBarBinding;
import app.binding.SelectableRowBinding;
import app.binding.SelectionBinding;
import app.binding.SettingsBinding;
import app.binding.SettingsBinding2;
import app.binding.SignInFormBinding;
import app.binding.SimpleCardBinding;
import app.binding.SingleTextBinding;
import app.binding.SwipeListBinding;
import app.binding.SwitchItemBinding;
import app.binding.TabLayoutBinding;
import app.binding.TextBinding2;
import app.binding.TextInputBinding;
import app.binding.TextItemBinding;
import app.binding.TextPairBinding2;
import app.binding.TitleBarBinding;
import app.binding.TitleBinding2;
import app.binding.TitleBinding5;
import app.binding.TitleTextBinding;
import app.binding.ToggleBinding;
import app.binding.ToggleButtonsBinding;
import app.binding.ToggleGroupBinding2;
import app.binding.ToggleSwitchBinding;
import app.binding.TopUserAdItemBinding;
import app.binding.TrickAdBinding;
import app.binding.TrickDetailBinding2;
import app.binding.TrickDetailBinding4;
import app.binding.TrickDetailBinding5;
import app.binding.TrickEditBinding;
import app.binding.TrickItemBinding;
import app.binding.SyleVanBinding2;
import app.binding.TrickTextBinding;
import app.binding.TrickTextBinding2;
import app.binding.UserCardBindingImpl;
import app.binding.UserCardBinding;
import app.binding.UserItemBinding;
import app.binding.ViewPagerBinding;
import app.binding.VipPlanBinding;
import app.binding.WallpaperAdBinding;
import app.binding.WallpaperBinding2;
import app.binding.WallpaperBinding3;
import app.binding.WallpaperHeaderBinding;
import app.binding.WallpaperItemBinding;
import app.binding.WallpaperPageBinding2;
import app.binding.WebContentBinding;
import app.binding.WideAdBinding;
import app.binding.WifiNetworkBindingImpl;

import app.utils.StringConcat;

import java.util.ArrayList;
import java.util.List;

/**
 * Subclass of the androidx DataBinderMapper. The runtime calls its getDataBinder overloads with a
 * layout id and an inflated root, and this mapper decides which generated binding class to
 * construct. Its only state is the static layoutIds table. The static initializer below fills it,
 * and the methods here only read it, so every instance shares one lookup table and no instance
 * holds state of its own.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The capacity of 156 equals the number of put calls below, so filling the table never has to
   * grow its backing arrays. Keys are the layoutId values that callers pass, and values are the
   * dense indices 1 to 156 that the switch statements dispatch on. SparseIntArray.get returns 0
   * for an absent key, so 0 means "not in this table" and no entry may use it as its value.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(156);

  static {
    // Keys are put in strictly ascending order and SparseIntArray keeps them sorted, so lookups
    // are binary searches. Values climb by exactly one per line, so index n always falls in block
    // (n - 1) / 50. Worked: this first key maps to 1, and (1 - 1) / 50 = 0, so it is handled by
    // the first inline switch as case 1.
    layoutIds.put(2131558428, 1);
    layoutIds.put(2131558429, 2);
    // Keys need not be contiguous. Here the key jumps by five over the previous line while the
    // value still rises by one, so gaps in the key range never leave holes in the index range that
    // the switch cases cover.
    layoutIds.put(2131558434, 3);
    layoutIds.put(2131558435, 4);
    layoutIds.put(2131558436, 5);
    layoutIds.put(2131558437, 6);
    layoutIds.put(2131558438, 7);
    layoutIds.put(2131558439, 8);
    layoutIds.put(2131558440, 9);
    layoutIds.put(2131558443, 10);
    layoutIds.put(2131558445, 11);
    layoutIds.put(2131558446, 12);
    layoutIds.put(2131558447, 13);
    layoutIds.put(2131558448, 14);
    layoutIds.put(2131558449, 15);
    layoutIds.put(2131558450, 16);
    layoutIds.put(2131558454, 17);
    // Another gap, this time of seventeen between consecutive keys, while the value moves only
    // from 17 to 18. The dense values are what keep the case labels 1 to 156 unbroken, whatever
    // the spacing of the keys.
    layoutIds.put(2131558471, 18);
    layoutIds.put(2131558472, 19);
    layoutIds.put(2131558473, 20);
    layoutIds.put(2131558474, 21);
    layoutIds.put(2131558475, 22);
    layoutIds.put(2131558476, 23);
    layoutIds.put(2131558477, 24);
    layoutIds.put(2131558478, 25);
    layoutIds.put(2131558479, 26);
    layoutIds.put(2131558480, 27);
    layoutIds.put(2131558481, 28);
    layoutIds.put(2131558482, 29);
    layoutIds.put(2131558483, 30);
    layoutIds.put(2131558484, 31);
    layoutIds.put(2131558485, 32);
    layoutIds.put(2131558486, 33);
    layoutIds.put(2131558487, 34);
    layoutIds.put(2131558488, 35);
    layoutIds.put(2131558489, 36);
    layoutIds.put(2131558490, 37);
    layoutIds.put(2131558491, 38);
    layoutIds.put(2131558492, 39);
    layoutIds.put(2131558493, 40);
    layoutIds.put(2131558495, 41);
    layoutIds.put(2131558496, 42);
    layoutIds.put(2131558497, 43);
    layoutIds.put(2131558498, 44);
    layoutIds.put(2131558499, 45);
    layoutIds.put(2131558500, 46);
    layoutIds.put(2131558501, 47);
    layoutIds.put(2131558502, 48);
    layoutIds.put(2131558503, 49);
    // Value 50 is the last index of the first block, because (50 - 1) / 50 = 0. The next line's 51
    // gives (51 - 1) / 50 = 1, so the boundary between the two inline switches falls between these
    // two entries, wherever the keys happen to lie.
    layoutIds.put(2131558504, 50);
    layoutIds.put(2131558505, 51);
    layoutIds.put(2131558506, 52);
    layoutIds.put(2131558507, 53);
    layoutIds.put(2131558510, 54);
    // This key follows a gap of twenty-seven after the previous key and maps to 55, which is
    // handled in the second inline switch by the case that accepts both a portrait and a landscape
    // tag.
    layoutIds.put(2131558537, 55);
    layoutIds.put(2131558538, 56);
    layoutIds.put(2131558539, 57);
    layoutIds.put(2131558540, 58);
    layoutIds.put(2131558541, 59);
    layoutIds.put(2131558572, 60);
    layoutIds.put(2131558573, 61);
    layoutIds.put(2131558574, 62);
    layoutIds.put(2131558575, 63);
    layoutIds.put(2131558576, 64);
    layoutIds.put(2131558577, 65);
    layoutIds.put(2131558581, 66);
    layoutIds.put(2131558595, 67);
    layoutIds.put(2131558596, 68);
    layoutIds.put(2131558597, 69);
    layoutIds.put(2131558598, 70);
    layoutIds.put(2131558599, 71);
    layoutIds.put(2131558600, 72);
    layoutIds.put(2131558601, 73);
    layoutIds.put(2131558602, 74);
    layoutIds.put(2131558603, 75);
    layoutIds.put(2131558604, 76);
    layoutIds.put(2131558605, 77);
    layoutIds.put(2131558606, 78);
    layoutIds.put(2131558607, 79);
    layoutIds.put(2131558608, 80);
    layoutIds.put(2131558609, 81);
    layoutIds.put(2131558610, 82);
    layoutIds.put(2131558614, 83);
    layoutIds.put(2131558615, 84);
    layoutIds.put(2131558616, 85);
    layoutIds.put(2131558617, 86);
    layoutIds.put(2131558618, 87);
    layoutIds.put(2131558619, 88);
    layoutIds.put(2131558620, 89);
    layoutIds.put(2131558621, 90);
    layoutIds.put(2131558622, 91);
    layoutIds.put(2131558623, 92);
    layoutIds.put(2131558624, 93);
    layoutIds.put(2131558625, 94);
    layoutIds.put(2131558626, 95);
    layoutIds.put(2131558627, 96);
    layoutIds.put(2131558628, 97);
    layoutIds.put(2131558629, 98);
    layoutIds.put(2131558630, 99);
    layoutIds.put(2131558631, 100);
    // The first index of the third block: (101 - 1) / 50 = 2, so any layoutId with this key is
    // handled by getDataBinderGroupTwo rather than by an inline switch.
    layoutIds.put(2131558633, 101);
    layoutIds.put(2131558634, 102);
    layoutIds.put(2131558635, 103);
    layoutIds.put(2131558636, 104);
    layoutIds.put(2131558638, 105);
    // The key jumps by twenty-one here while the value moves from 105 to 106. Both indices are
    // still in block 2, so the gap does not change which helper handles them.
    layoutIds.put(2131558659, 106);
    layoutIds.put(2131558660, 107);
    layoutIds.put(2131558661, 108);
    layoutIds.put(2131558662, 109);
    layoutIds.put(2131558663, 110);
    layoutIds.put(2131558664, 111);
    layoutIds.put(2131558665, 112);
    layoutIds.put(2131558666, 113);
    layoutIds.put(2131558667, 114);
    layoutIds.put(2131558668, 115);
    layoutIds.put(2131558669, 116);
    layoutIds.put(2131558670, 117);
    layoutIds.put(2131558671, 118);
    layoutIds.put(2131558672, 119);
    layoutIds.put(2131558673, 120);
    layoutIds.put(2131558674, 121);
    layoutIds.put(2131558675, 122);
    layoutIds.put(2131558676, 123);
    layoutIds.put(2131558677, 124);
    layoutIds.put(2131558678, 125);
    layoutIds.put(2131558679, 126);
    layoutIds.put(2131558680, 127);
    layoutIds.put(2131558681, 128);
    layoutIds.put(2131558682, 129);
    layoutIds.put(2131558683, 130);
    layoutIds.put(2131558684, 131);
    layoutIds.put(2131558685, 132);
    layoutIds.put(2131558686, 133);
    layoutIds.put(2131558687, 134);
    layoutIds.put(2131558688, 135);
    layoutIds.put(2131558689, 136);
    layoutIds.put(2131558690, 137);
    layoutIds.put(2131558691, 138);
    layoutIds.put(2131558692, 139);
    layoutIds.put(2131558693, 140);
    layoutIds.put(2131558694, 141);
    layoutIds.put(2131558695, 142);
    layoutIds.put(2131558696, 143);
    layoutIds.put(2131558697, 144);
    layoutIds.put(2131558698, 145);
    layoutIds.put(2131558699, 146);
    layoutIds.put(2131558700, 147);
    layoutIds.put(2131558701, 148);
    layoutIds.put(2131558702, 149);
    layoutIds.put(2131558703, 150);
    // Index 151 opens the last, partial block: (151 - 1) / 50 = 3, so this key and the five after
    // it are handled by getDataBinderGroupThree.
    layoutIds.put(2131558704, 151);
    layoutIds.put(2131558705, 152);
    layoutIds.put(2131558706, 153);
    layoutIds.put(2131558707, 154);
    layoutIds.put(2131558708, 155);
    // The last entry, value 156, gives (156 - 1) / 50 = 3 and becomes the final case of
    // getDataBinderGroupThree. A new entry with value 157 would still give block 3, and
    // getDataBinderGroupThree falls through to its null return for any index it has no case for.
    // Putting more than 156 entries would also exceed the initial capacity above.
    layoutIds.put(2131558709, 156);
  }

  /**
   * Returns a new list on each call that holds a single further mapper from the androidx base
   * adapters package. The runtime combines the mappers it is given, so ids this class does not
   * recognise can still be looked up there. The list is sized at 1 because exactly one element is
   * added.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Resolves in three steps: translate layoutId to its dense index through layoutIds, require a
   * tag on the root view, then pick the block of 50 and switch on the index within it. It returns
   * null when the id is absent from the table. It throws RuntimeException when the view has no
   * tag, and IllegalArgumentException when the tag matches none of the variants for that layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // An absent key yields 0 from SparseIntArray.get, and the next test treats 0 as "not handled
    // here". Example: a layoutId that no put registered gives 0, skips every branch below, and
    // reaches the final return null without the view's tag ever being read.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read once and reused for every string comparison and for the helper calls, so
      // getTag runs only once per lookup, even for the cases that test two variants.
      final Object tag = view.getTag();
      // A known layout without a tag cannot be matched to any variant, so the method fails at once
      // instead of reaching a case's IllegalArgumentException. Unknown layouts never get this far,
      // so an untagged view with an unregistered id still just returns null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // layouts are handled in groups of 50
      int methodIndex = (localizedLayoutId - 1) / 50;
      // Worked: index 37 gives (37 - 1) / 50 = 0 and lands here, 100 gives 99 / 50 = 1, and 101
      // gives 100 / 50 = 2. Integer division truncates, which is what makes each block exactly
      // fifty indices wide.
      if(methodIndex == 0) {
        // The switch is on the dense index, not on layoutId, so the case labels stay small
        // consecutive integers and do not depend on the key values in the table.
        switch(localizedLayoutId) {
          // Every case has one shape: compare the tag with the exact expected string, construct
          // the binding from bindingComponent and the view on a match, and otherwise throw. Both
          // paths leave the method, so no case can fall through into the next. The test is
          // literal.equals(tag), so a tag that is not a String, or a String with any other text,
          // fails and throws.
          case  1: {
            if("layout/account_layout_0".equals(tag)) {
              return new SignInFormBinding(bindingComponent, view);
            }
            // The message joins a fixed prefix naming the layout with the tag actually received,
            // passed together to StringConcat.concat, so the failure shows both which layout was
            // expected and what the view carried.
            throw new IllegalArgumentException(StringConcat.concat("The tag for account_layout is invalid. Received: ", tag));
          }
          case  2: {
            if("layout/activity_main_0".equals(tag)) {
              return new MainActivityBinding2(bindingComponent, view);
            }
            throw new IllegalArgumentException(StringConcat.concat("The tag for activity_main is invalid. Received: ", tag));
          }
          // One of three layouts in this mapper that accept two tags. The landscape tag with the
          // layout-land/ prefix builds SelectionBinding and the layout/ tag builds
          // ActionPanelBinding, so the tag, not layoutId, decides which class is returned. The two
          // tests are exact and cannot both match, so their order does not change the result.
          case  3: {
            if("layout-land/advideo_layout_0".equals(tag)) {
              return new SelectionBinding(bindingComponent, view);
            }
            if("layout/advideo_layout_0".equals(tag)) {
              return new ActionPanelBinding(bindingComponent, view);
            }
            // Reached only when the tag matches neither of the two variants above. The message
            // names the layout and the received tag but not which variants were accepted.
            throw new IllegalArgumentException(StringConcat.concat("The tag for advideo_layout is invalid. Received: ", tag));
          }
          case  4: {
            if("layout/all_comments_layout_0".equals(tag)) {
              return new GameListBinding2(bindingComponent, view);
            }
            throw new IllegalArgumentException(StringConcat.concat("The tag for all_comments_layout is invalid. Received: ", tag));
          }
          case  5: {
            if("layout/all_comments_top_buttons_0".equals(tag)) {
              return new ButtonGroupBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException(StringConcat.concat("The tag for all_comments_top_buttons is invalid. Received: ", tag));
          }
          case  6: {
            if("layout/app_title_0".equals(tag)) {
              return new ProfileInfoBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException(StringConcat.concat("The tag for app_title is invalid. Received: ", tag));
          }
          case  7: {
            if("layout/banner_item_0".equals(tag)) {
              return new ImageItemBinding2(bindingComponent, view);
            }
            throw new IllegalArgumentException(StringConcat.concat("The tag for banner_item is invalid. Received: ", tag));
          }
          case  8: {
            if("layout/banner_item_ad_0".equals(tag)) {
              return new ImageTextBinding4(bindingComponent, view);
            }
            throw new IllegalArgumentException(StringConcat.concat("The tag for banner_item_ad is invalid. Received: ", tag));
          }
          case  9: {
            if("layout/banner_item_admob_0".equals(tag)) {
              return new BannerAdBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException(StringConcat.concat("The tag for banner_item_admob is invalid. Received: ", tag));
          }
          case  10: {
            if("layout/checkbox_with_input_rtl_layout_0".equals(tag)) {
              return new CheckBoxFieldBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException(StringConcat.concat("The tag for checkbox_with_input_rtl_layout is invalid. Received: ", tag));
          }
          case  11: {
            if("layout/circle_image_item_0".equals(tag)) {
              return new ToggleBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException(StringConcat.concat("The tag for circle_image_item is invalid. Received: ", tag));
          }
          case  12: {
            if("layout/coinlist_dialog_0".equals(tag)) {
              return new ListItemBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException(StringConcat.concat("The tag for coinlist_dialog is invalid. Received: ", tag));
          }
          case  13: {
            if("layout/coinlist_dialog_item_0".equals(tag)) {
              return new ItemStatusBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException(StringConcat.concat("The tag for coinlist_dialog_item is invalid. Received: ", tag));
          }
          case  14: {
            if("layout/comment_item_0".equals(tag)) {
              return new GameItemBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException(StringConcat.concat("The tag for comment_item is invalid. Received: ", tag));
          }
          case  15: {
            if("layout/console_in_social_page_0".equals(tag)) {
              return new InstagramShareBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException(StringConcat.concat("The tag for console_in_social_page is invalid. Received: ", tag));
          }
          case  16: {
            if("layout/console_item_0".equals(tag)) {
              return new ConsoleImageBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException(StringConcat.concat("The tag for console_item is invalid. Received: ", tag));
          }
          // Worked: the table maps the key after a gap of four to 17, and (17 - 1) / 50 = 0, so
          // this case handles it. With the tag layout/custom_toast_0 it returns a
          // HeaderTextBinding, and any other tag throws naming custom_toast.
          case  17: {
            if("layout/custom_toast_0".equals(tag)) {
              return new HeaderTextBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException(StringConcat.concat("The tag for custom_toast is invalid. Received: ", tag));
          }
          case  18: {
            if("layout/donate_dialog_layout_0".equals(tag)) {
              return new GameListBinding3(bindingComponent, view);
            }
            throw new IllegalArgumentException(StringConcat.concat("The tag for donate_dialog_layout is invalid. Received: ", tag));
          }
          case  19: {
            if("layout/donate_item_0".equals(tag)) {
              return new MaterialButtonBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException(StringConcat.concat("The tag for donate_item is invalid. Received: ", tag));
          }
          case  20: {
            if("layout/donator_item_0".equals(tag)) {
              return new UserItemBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException(StringConcat.concat("The tag for donator_item is invalid. Received: ", tag));
          }
          case  21: {
            if("layout/donators_list_layout_0".equals(tag)) {
              return new RecyclerTitleBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException(StringConcat.concat("The tag for donators_list_layout is invalid. Received: ", tag));
          }
          case  22: {
            if("layout/embed_video_verification_method_item_0".equals(tag)) {
              return new ButtonTextBinding2(bindingComponent, view);
            }
            throw new IllegalArgumentException(StringConcat.concat("The tag for embed_video_verification_method_item is invalid. Received: ", tag));
          }
          case  23: {
            if("layout/faq_item_answer_image_0".equals(tag)) {
              return new ImageTitleBinding3(bindingComponent, view);
            }
            throw new IllegalArgumentException(StringConcat.concat("The tag for faq_item_answer_image is invalid. Received: ", tag));
          }
          case  24: {
            if("layout/faq_item_answer_text_0".equals(tag)) {
              return new TextBinding2(bindingComponent, view);
            }
            throw new IllegalArgumentException(StringConcat.concat("The tag for faq_item_answer_text is invalid. Received: ", tag));
          }
          case  25: {
            if("layout/faq_item_top_0".equals(tag)) {
              return new NameBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException(StringConcat.concat("The tag for faq_item_top is invalid. Received: ", tag));
          }
          case  26: {
            if("layout/faq_item_vote_0".equals(tag)) {
              return new ToggleButtonsBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException(StringConcat.concat("The tag for faq_item_vote is invalid. Received: ", tag));
          }
          case  27: {
            if("layout/faq_main_page_0".equals(tag)) {
              return new ListFabBinding2(bindingComponent, view);
            }
            throw new IllegalArgumentException(StringConcat.concat("The tag for faq_main_page is invalid. Received: ", tag));
          }
          case  28: {
            if("layout/faq_main_top_0".equals(tag)) {
              return new ChipSearchBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException(StringConcat.concat("The tag for faq_main_top is invalid. Received: ", tag));
          }
          case  29: {
            if("layout/faq_page_bottom_0".equals(tag)) {
              return new ButtonRowBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException(StringConcat.concat("The tag for faq_page_bottom is invalid. Received: ", tag));
          }
          case  30: {
            if("layout/faq_request_new_0".equals(tag)) {
              return new InputFormBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException(StringConcat.concat("The tag for faq_request_new is invalid. Received: ", tag));
          }
          // Worked: key 2131558484 maps to 31 in the table, and (31 - 1) / 50 = 0, so a call with
          // that layoutId and the tag layout/favorite_games_layout_0 returns a MainScreenBinding2.
          // Any other non-null tag throws naming favorite_games_layout.
          case  31: {
            if("layout/favorite_games_layout_0".equals(tag)) {
              return new MainScreenBinding2(bindingComponent, view);
            }
            throw new IllegalArgumentException(StringConcat.concat("The tag for favorite_games_layout is invalid. Received: ", tag));
          }
          case  32: {
            if("layout/gallery_layout_0".equals(tag)) {
              return new ClickableButtonsBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException(StringConcat.concat("The tag for gallery_layout is invalid. Received: ", tag));
          }
          case  33: {
            if("layout/game_info_0".equals(tag)) {
              return new GameDetailBinding5(bindingComponent, view);
            }
            throw new IllegalArgumentException(StringConcat.concat("The tag for game_info is invalid. Received: ", tag));
          }
          case  34: {
            if("layout/game_info_new_0".equals(tag)) {
              return new GameTitleDetailBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException(StringConcat.concat("The tag for game_info_new is invalid. Received: ", tag));
          }
          case  35: {
            if("layout/game_info_requirement_item_0".equals(tag)) {
              return new LabelPairBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException(StringConcat.concat("The tag for game_info_requirement_item is invalid. Received: ", tag));
          }
          case  36: {
            if("layout/game_info_screenshot_item_0".equals(tag)) {
              return new ImageBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException(StringConcat.concat("The tag for game_info_screenshot_item is invalid. Received: ", tag));
          }
          case  37: {
            if("layout/game_small_item_ad_magnet_0".equals(tag)) {
              return new FrameBinding2(bindingComponent, view);
            }
            throw new IllegalArgumentException(StringConcat.concat("The tag for game_small_item_ad_magnet is invalid. Received: ", tag));
          }
          case  38: {
            if("layout/games_layout_0".equals(tag)) {
              return new HomeListBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException(StringConcat.concat("The tag for games_layout is invalid. Received: ", tag));
          }
          case  39: {
            if("layout/gamesmall_item_0".equals(tag)) {
              return new CheckableItemBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException(StringConcat.concat("The tag for gamesmall_item is invalid. Received: ", tag));
          }
          case  40: {
            if("layout/gamesmall_item_ad_0".equals(tag)) {
              return new CardBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException(StringConcat.concat("The tag for gamesmall_item_ad is invalid. Received: ", tag));
          }
          case  41: {
            if("layout/gamesmall_item_ad_tapsell_0".equals(tag)) {
              return new GameAdsBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException(StringConcat.concat("The tag for gamesmall_item_ad_tapsell is invalid. Received: ", tag));
          }
          case  42: {
            if("layout/gamesmall_item_admob_0".equals(tag)) {
              return new NativeAdBinding2(bindingComponent, view);
            }
            throw new IllegalArgumentException(StringConcat.concat("The tag for gamesmall_item_admob is invalid. Received: ", tag));
          }
          case  43: {
            if("layout/gamewide_item_0".equals(tag)) {
              return new GameDetailBinding3(bindingComponent, view);
            }
            throw new IllegalArgumentException(StringConcat.concat("The tag for gamewide_item is invalid. Received: ", tag));
          }
          case  44: {
            if("layout/gif_avatar_list_layout_0".equals(tag)) {
              return new FabListBinding2(bindingComponent, view);
            }
            throw new IllegalArgumentException(StringConcat.concat("The tag for gif_avatar_list_layout is invalid. Received: ", tag));
          }
          case  45: {
            if("layout/home_page_item_title_0".equals(tag)) {
              return new ItemTitleBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException(StringConcat.concat("The tag for home_page_item_title is invalid. Received: ", tag));
          }
          case  46: {
            if("layout/home_page_item_top_alert_0".equals(tag)) {
              return new GameTitleBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException(StringConcat.concat("The tag for home_page_item_top_alert is invalid. Received: ", tag));
          }
          case  47: {
            if("layout/icontext_for_list_0".equals(tag)) {
              return new ItemSelectionBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException(StringConcat.concat("The tag for icontext_for_list is invalid. Received: ", tag));
          }
          case  48: {
            if("layout/input_dialog_layout_0".equals(tag)) {
              return new FormBinding2(bindingComponent, view);
            }
            throw new IllegalArgumentException(StringConcat.concat("The tag for input_dialog_layout is invalid. Received: ", tag));
          }
          case  49: {
            if("layout/intro_fragment_circles_0".equals(tag)) {
              return new ImageStripBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException(StringConcat.concat("The tag for intro_fragment_circles is invalid. Received: ", tag));
          }
          // This is the last case of the first block. Control reaches this switch only when
          // methodIndex is 0, so a case labelled 51 or higher placed here could never run; index
          // 51 belongs to the next block.
          case  50: {
            if("layout/intro_fragment_language_0".equals(tag)) {
              return new IntroFragmentBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException(StringConcat.concat("The tag for intro_fragment_language is invalid. Received: ", tag));
          }
        }
        // The table holds exactly the indices 1 to 156, and every index from 1 to 50 has a case
        // above. This null return is therefore reached only if an index in that range is put into
        // the table without a matching case.
        return null;
      }
      // Indices 51 to 100 are handled inline like the first block. The methodIndex tests run in
      // sequence and each block returns or throws, so at most one block body runs per call.
      if(methodIndex == 1) {
        switch(localizedLayoutId) {
          case  51: {
            if("layout/intro_fragment_onboarding_0".equals(tag)) {
              return new IntroFragmentBinding2(bindingComponent, view);
            }
            throw new IllegalArgumentException(StringConcat.concat("The tag for intro_fragment_onboarding is invalid. Received: ", tag));
          }
          case  52: {
            if("layout/intro_layout_0".equals(tag)) {
              return new IntroPageBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException(StringConcat.concat("The tag for intro_layout is invalid. Received: ", tag));
          }
          case  53: {
            if("layout/link_redirect_page_0".equals(tag)) {
              return new LinkRedirectBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException(StringConcat.concat("The tag for link_redirect_page is invalid. Received: ", tag));
          }
          // Worked: key 2131558510 maps to 54 in the table, and (54 - 1) / 50 = 1, so this second
          // inline switch handles it. The tag layout/list_item_with_sub_0 produces a
          // HeaderBinding.
          case  54: {
            if("layout/list_item_with_sub_0".equals(tag)) {
              return new HeaderBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException(StringConcat.concat("The tag for list_item_with_sub is invalid. Received: ", tag));
          }
          // The second two-tag layout. Here the layout/ tag is tested first and builds
          // MenuBinding, while the layout-land/ tag builds DetailBinding2. The exact comparisons
          // make the order irrelevant, and any other tag throws naming menu_item_first.
          case  55: {
            if("layout/menu_item_first_0".equals(tag)) {
              return new MenuBinding(bindingComponent, view);
            }
            if("layout-land/menu_item_first_0".equals(tag)) {
              return new DetailBinding2(bindingComponent, view);
            }
            throw new IllegalArgumentException(StringConcat.concat("The tag for menu_item_first is invalid. Received: ", tag));
          }
          case  56: {
            if("layout/menu_item_others_0".equals(tag)) {
              return new CardActionBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException(StringConcat.concat("The tag for menu_item_others is invalid. Received: ", tag));
          }
          case  57: {
            if("layout/menu_item_second_0".equals(tag)) {
              return new PriceBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException(StringConcat.concat("The tag for menu_item_second is invalid. Received: ", tag));
          }
          case  58: {
            if("layout/moderation_list_item_0".equals(tag)) {
              return new CardBinding3(bindingComponent, view);
            }
            throw new IllegalArgumentException(StringConcat.concat("The tag for moderation_list_item is invalid. Received: ", tag));
          }
          // The third two-tag layout. The layout-land/ tag builds CropEditorBinding and the
          // layout/ tag builds CropScreenBinding, so one layoutId can yield either class depending
          // on which variant produced the view.
          case  59: {
            if("layout-land/modify_avatar_layout_0".equals(tag)) {
              return new CropEditorBinding(bindingComponent, view);
            }
            if("layout/modify_avatar_layout_0".equals(tag)) {
              return new CropScreenBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException(StringConcat.concat("The tag for modify_avatar_layout is invalid. Received: ", tag));
          }
          // Worked: the table maps key 2131558572, which comes after a gap of thirty-one from the
          // previous key, to 60, and (60 - 1) / 50 = 1, so the tag layout/new_embed_video_dialog_0
          // here yields a ScrollFormBinding2.
          case  60: {
            if("layout/new_embed_video_dialog_0".equals(tag)) {
              return new ScrollFormBinding2(bindingComponent, view);
            }
            throw new IllegalArgumentException(StringConcat.concat("The tag for new_embed_video_dialog is invalid. Received: ", tag));
          }
          case  61: {
            if("layout/new_exist_trick_0".equals(tag)) {
              return new TrickEditBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException(StringConcat.concat("The tag for new_exist_trick is invalid. Received: ", tag));
          }
          case  62: {
            if("layout/new_exist_trick_toolbox_0".equals(tag)) {
              return new ButtonPanelBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException(StringConcat.concat("The tag for new_exist_trick_toolbox is invalid. Received: ", tag));
          }
          case  63: {
            if("layout/new_trick_similar_item_0".equals(tag)) {
              return new TextPairBinding2(bindingComponent, view);
            }
            throw new IllegalArgumentException(StringConcat.concat("The tag for new_trick_similar_item is invalid. Received: ", tag));
          }
          case  64: {
            if("layout/no_connection_dialog_layout_0".equals(tag)) {
              return new DialogButtonsBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException(StringConcat.concat("The tag for no_connection_dialog_layout is invalid. Received: ", tag));
          }
          case  65: {
            if("layout/no_connection_layout_0".equals(tag)) {
              return new WifiNetworkBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException(StringConcat.concat("The tag for no_connection_layout is invalid. Received: ", tag));
          }
          case  66: {
            if("layout/notification_item_0".equals(tag)) {
              return new DetailBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException(StringConcat.concat("The tag for notification_item is invalid. Received: ", tag));
          }
          case  67: {
            if("layout/notifications_header_layout_0".equals(tag)) {
              return new ErrorBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException(StringConcat.concat("The tag for notifications_header_layout is invalid. Received: ", tag));
          }
          case  68: {
            if("layout/notifications_layout_0".equals(tag)) {
              return new RecyclerListBinding2(bindingComponent, view);
            }
            throw new IllegalArgumentException(StringConcat.concat("The tag for notifications_layout is invalid. Received: ", tag));
          }
          case  69: {
            if("layout/notifications_main_header_0".equals(tag)) {
              return new ToggleSwitchBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException(StringConcat.concat("The tag for notifications_main_header is invalid. Received: ", tag));
          }
          case  70: {
            if("layout/notifications_main_pack_title_0".equals(tag)) {
              return new ButtonTitleBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException(StringConcat.concat("The tag for notifications_main_pack_title is invalid. Received: ", tag));
          }
          case  71: {
            if("layout/ranking_cat_item_0".equals(tag)) {
              return new RankingCatItemBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException(StringConcat.concat("The tag for ranking_cat_item is invalid. Received: ", tag));
          }
          case  72: {
            if("layout/ranking_layout_0".equals(tag)) {
              return new ItemActionsBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException(StringConcat.concat("The tag for ranking_layout is invalid. Received: ", tag));
          }
          case  73: {
            if("layout/rectangle_ad_0".equals(tag)) {
              return new TextItemBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException(StringConcat.concat("The tag for rectangle_ad is invalid. Received: ", tag));
          }
          case  74: {
            if("layout/rectangle_ad_admob_0".equals(tag)) {
              return new RectangleAdBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException(StringConcat.concat("The tag for rectangle_ad_admob is invalid. Received: ", tag));
          }
          case  75: {
            if("layout/request_money_layout_0".equals(tag)) {
              return new FormBinding4(bindingComponent, view);
            }
            throw new IllegalArgumentException(StringConcat.concat("The tag for request_money_layout is invalid. Received: ", tag));
          }
          case  76: {
            if("layout/ringtone_item_0".equals(tag)) {
              return new RingtoneItemBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException(StringConcat.concat("The tag for ringtone_item is invalid. Received: ", tag));
          }
          case  77: {
            if("layout/ringtones_layout_0".equals(tag)) {
              return new RefreshListBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException(StringConcat.concat("The tag for ringtones_layout is invalid. Received: ", tag));
          }
          case  78: {
            if("layout/satisfaction_dialog_0".equals(tag)) {
              return new DialogItemBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException(StringConcat.concat("The tag for satisfaction_dialog is invalid. Received: ", tag));
          }
          case  79: {
            if("layout/scoring_dialog_layout_0".equals(tag)) {
              return new SettingsBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException(StringConcat.concat("The tag for scoring_dialog_layout is invalid. Received: ", tag));
          }
          case  80: {
            if("layout/screen_message_box_0".equals(tag)) {
              return new ImageTitleBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException(StringConcat.concat("The tag for screen_message_box is invalid. Received: ", tag));
          }
          case  81: {
            if("layout/scrollable_dialog_layout_0".equals(tag)) {
              return new CheckBoxFormBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException(StringConcat.concat("The tag for scrollable_dialog_layout is invalid. Received: ", tag));
          }
          case  82: {
            if("layout/search_page_top_0".equals(tag)) {
              return new EditTextBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException(StringConcat.concat("The tag for search_page_top is invalid. Received: ", tag));
          }
          case  83: {
            if("layout/select_item_dialog_0".equals(tag)) {
              return new TitleBinding2(bindingComponent, view);
            }
            throw new IllegalArgumentException(StringConcat.concat("The tag for select_item_dialog is invalid. Received: ", tag));
          }
          case  84: {
            if("layout/selection_dialog_layout_0".equals(tag)) {
              return new ScrollFormBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException(StringConcat.concat("The tag for selection_dialog_layout is invalid. Received: ", tag));
          }
          case  85: {
            if("layout/selection_radio_rtl_layout_0".equals(tag)) {
              return new SwitchItemBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException(StringConcat.concat("The tag for selection_radio_rtl_layout is invalid. Received: ", tag));
          }
          case  86: {
            if("layout/settings_copyright_page_0".equals(tag)) {
              return new ScrollTextBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException(StringConcat.concat("The tag for settings_copyright_page is invalid. Received: ", tag));
          }
          case  87: {
            if("layout/settings_main_page_0".equals(tag)) {
              return new HeaderListBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException(StringConcat.concat("The tag for settings_main_page is invalid. Received: ", tag));
          }
          case  88: {
            if("layout/settings_storage_page_0".equals(tag)) {
              return new SettingsBinding2(bindingComponent, view);
            }
            throw new IllegalArgumentException(StringConcat.concat("The tag for settings_storage_page is invalid. Received: ", tag));
          }
          case  89: {
            if("layout/settings_ui_page_0".equals(tag)) {
              return new ScreenSettingBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException(StringConcat.concat("The tag for settings_ui_page is invalid. Received: ", tag));
          }
          case  90: {
            if("layout/sgl_item_expandable_layout_0".equals(tag)) {
              return new SelectableRowBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException(StringConcat.concat("The tag for sgl_item_expandable_layout is invalid. Received: ", tag));
          }
          case  91: {
            if("layout/simple_check_box_layout_0".equals(tag)) {
              return new CheckBoxBinding2(bindingComponent, view);
            }
            throw new IllegalArgumentException(StringConcat.concat("The tag for simple_check_box_layout is invalid. Received: ", tag));
          }
          case  92: {
            if("layout/simple_dialog_layout_0".equals(tag)) {
              return new ConsentBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException(StringConcat.concat("The tag for simple_dialog_layout is invalid. Received: ", tag));
          }
          case  93: {
            if("layout/simple_icontext_item_0".equals(tag)) {
              return new IconTextBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException(StringConcat.concat("The tag for simple_icontext_item is invalid. Received: ", tag));
          }
          case  94: {
            if("layout/simple_image_layout_0".equals(tag)) {
              return new ImageItemBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException(StringConcat.concat("The tag for simple_image_layout is invalid. Received: ", tag));
          }
          case  95: {
            if("layout/simple_recycler_layout_0".equals(tag)) {
              return new RecyclerBinding2(bindingComponent, view);
            }
            throw new IllegalArgumentException(StringConcat.concat("The tag for simple_recycler_layout is invalid. Received: ", tag));
          }
          case  96: {
            if("layout/simple_recycler_layout_wrap_0".equals(tag)) {
              return new CoordinatorBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException(StringConcat.concat("The tag for simple_recycler_layout_wrap is invalid. Received: ", tag));
          }
          case  97: {
            if("layout/simple_recycler_with_refresh_layout_0".equals(tag)) {
              return new SwipeListBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException(StringConcat.concat("The tag for simple_recycler_with_refresh_layout is invalid. Received: ", tag));
          }
          case  98: {
            if("layout/simple_recycler_with_screen_message_layout_0".equals(tag)) {
              return new ScreenListBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException(StringConcat.concat("The tag for simple_recycler_with_screen_message_layout is invalid. Received: ", tag));
          }
          case  99: {
            if("layout/simple_text_layout_0".equals(tag)) {
              return new SingleTextBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException(StringConcat.concat("The tag for simple_text_layout is invalid. Received: ", tag));
          }
          // The last case of the second block: (100 - 1) / 50 = 1. In the table this index belongs
          // to key 2131558631, and index 101 moves to getDataBinderGroupTwo.
          case  100: {
            if("layout/simple_title_0".equals(tag)) {
              return new TitleTextBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException(StringConcat.concat("The tag for simple_title is invalid. Received: ", tag));
          }
        }
        // As in the first block, every index from 51 to 100 has a case, so this null is reached
        // only if such an index is added to the table without a case.
        return null;
      }
      // Indices 101 to 150 give methodIndex 2. The helper receives the dense index and the tag
      // that has already been checked for null, not the raw layoutId, so it does no table lookup
      // of its own.
      if(methodIndex == 2) {
        return getDataBinderGroupTwo(bindingComponent, view, localizedLayoutId, tag);
      }
      // Indices 151 to 156 give methodIndex 3. An index of 201 or more would give 4 or higher,
      // match none of these tests and reach the final null; the current table holds no such index.
      if(methodIndex == 3) {
        return getDataBinderGroupThree(bindingComponent, view, localizedLayoutId, tag);
      }
    }
    // Reached when the id is absent from the table (index 0) or its block has no branch. A null
    // result here separates layouts this mapper does not handle from handled layouts whose view
    // has a wrong tag, which throw above.
    return null;
  }

  /**
   * Overload for bindings built from several root views. It returns null for a null or empty
   * array. For an id in the table it requires a tag on the first view only and throws
   * RuntimeException when that tag is missing. Every other path returns null, so this overload
   * never constructs a binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // This check runs before views[0] is read, which would otherwise throw NullPointerException
    // for a null array or ArrayIndexOutOfBoundsException for an empty one.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same table lookup as the single-view overload. The 0 returned for an unknown id skips the
    // tag check, so an untagged array with an unregistered id returns null without throwing.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read here; the tags of the remaining views in the array are
      // never examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Handles dense indices 101 to 150 with the same compare, construct or throw shape as the inline
   * blocks. It expects a non-null tag already checked by the caller. Called directly with a null
   * tag, a matching case fails its equals test and throws IllegalArgumentException instead of
   * RuntimeException. An index outside 101 to 150, including a raw layoutId passed by mistake,
   * matches no case and returns null.
   */
  public final ViewDataBinding getDataBinderGroupTwo(DataBindingComponent bindingComponent, View view,
      int localizedLayoutId, Object tag) {
    // The switch is on the dense index passed in, so the case labels here continue from where the
    // second inline switch stopped and need no offset.
    switch (localizedLayoutId) {
      // Worked: key 2131558633 maps to 101 in the table, and (101 - 1) / 50 = 2 routes it here,
      // where the tag layout/splash_screen_layout_0 produces an ImageStripBinding2.
      case  101: {
        if("layout/splash_screen_layout_0".equals(tag)) {
          return new ImageStripBinding2(bindingComponent, view);
        }
        // This helper is public, so this exception can come either from getDataBinder or from a
        // direct call that pairs index 101 with any other tag.
        throw new IllegalArgumentException(StringConcat.concat("The tag for splash_screen_layout is invalid. Received: ", tag));
      }
      case  102: {
        if("layout/sticker_item_0".equals(tag)) {
          return new IconBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for sticker_item is invalid. Received: ", tag));
      }
      case  103: {
        if("layout/support_layout_0".equals(tag)) {
          return new SearchBarBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for support_layout is invalid. Received: ", tag));
      }
      case  104: {
        if("layout/support_message_item_0".equals(tag)) {
          return new ProgressItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for support_message_item is invalid. Received: ", tag));
      }
      case  105: {
        if("layout/tabbed_page_0".equals(tag)) {
          return new TabLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for tabbed_page is invalid. Received: ", tag));
      }
      // Worked: key 2131558659 maps to 106, and (106 - 1) / 50 = 2, so it is handled here even
      // though its key follows a gap of twenty-one in the table. The tag
      // layout/three_button_dialog_0 yields a DetailCardBinding.
      case  106: {
        if("layout/three_button_dialog_0".equals(tag)) {
          return new DetailCardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for three_button_dialog is invalid. Received: ", tag));
      }
      case  107: {
        if("layout/top_banner_ad_item_0".equals(tag)) {
          return new GameDetailBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for top_banner_ad_item is invalid. Received: ", tag));
      }
      case  108: {
        if("layout/top_banner_admob_item_0".equals(tag)) {
          return new NativeAdBinding4(bindingComponent, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for top_banner_admob_item is invalid. Received: ", tag));
      }
      case  109: {
        if("layout/top_game_cat_layout_0".equals(tag)) {
          return new RefreshCoordinatorBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for top_game_cat_layout is invalid. Received: ", tag));
      }
      // Index 110 builds UserCardBindingImpl, while index 134 further down builds UserCardBinding.
      // Each case constructs only its own class, so the two layouts never share a binding type.
      case  110: {
        if("layout/top_user_item_0".equals(tag)) {
          return new UserCardBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for top_user_item is invalid. Received: ", tag));
      }
      case  111: {
        if("layout/top_user_item_ad_0".equals(tag)) {
          return new CardItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for top_user_item_ad is invalid. Received: ", tag));
      }
      case  112: {
        if("layout/top_user_item_admob_0".equals(tag)) {
          return new TopUserAdItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for top_user_item_admob is invalid. Received: ", tag));
      }
      case  113: {
        if("layout/top_users_layout_0".equals(tag)) {
          return new CoverPanelBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for top_users_layout is invalid. Received: ", tag));
      }
      case  114: {
        if("layout/trick_details_dialog_layout_0".equals(tag)) {
          return new SyleVanBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for trick_details_dialog_layout is invalid. Received: ", tag));
      }
      case  115: {
        if("layout/trick_item_0".equals(tag)) {
          return new TrickItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for trick_item is invalid. Received: ", tag));
      }
      case  116: {
        if("layout/trick_item_ad_0".equals(tag)) {
          return new RatingCardBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for trick_item_ad is invalid. Received: ", tag));
      }
      case  117: {
        if("layout/trick_item_admob_0".equals(tag)) {
          return new TrickAdBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for trick_item_admob is invalid. Received: ", tag));
      }
      case  118: {
        if("layout/trick_judgment_info_layout_0".equals(tag)) {
          return new BackPressBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for trick_judgment_info_layout is invalid. Received: ", tag));
      }
      case  119: {
        if("layout/trick_judgment_item_layout_0".equals(tag)) {
          return new MainScreenBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for trick_judgment_item_layout is invalid. Received: ", tag));
      }
      case  120: {
        if("layout/trick_judgment_list_layout_0".equals(tag)) {
          return new GameListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for trick_judgment_list_layout is invalid. Received: ", tag));
      }
      case  121: {
        if("layout/trick_layout_0".equals(tag)) {
          return new TrickDetailBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for trick_layout is invalid. Received: ", tag));
      }
      case  122: {
        if("layout/trick_layout_comments_0".equals(tag)) {
          return new ScreenBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for trick_layout_comments is invalid. Received: ", tag));
      }
      case  123: {
        if("layout/trick_layout_details_0".equals(tag)) {
          return new TrickDetailBinding4(bindingComponent, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for trick_layout_details is invalid. Received: ", tag));
      }
      case  124: {
        if("layout/trick_layout_text_0".equals(tag)) {
          return new MainScreenBinding4(bindingComponent, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for trick_layout_text is invalid. Received: ", tag));
      }
      case  125: {
        if("layout/trick_like_item_0".equals(tag)) {
          return new FavoriteItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for trick_like_item is invalid. Received: ", tag));
      }
      case  126: {
        if("layout/trick_like_or_seen_page_more_layout_0".equals(tag)) {
          return new WallpaperHeaderBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for trick_like_or_seen_page_more_layout is invalid. Received: ", tag));
      }
      case  127: {
        if("layout/trick_main_text_img_layout_0".equals(tag)) {
          return new TrickTextBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for trick_main_text_img_layout is invalid. Received: ", tag));
      }
      case  128: {
        if("layout/trick_main_text_txt_edit_layout_0".equals(tag)) {
          return new TextInputBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for trick_main_text_txt_edit_layout is invalid. Received: ", tag));
      }
      case  129: {
        if("layout/trick_main_text_txt_obs_layout_0".equals(tag)) {
          return new TrickTextBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for trick_main_text_txt_obs_layout is invalid. Received: ", tag));
      }
      case  130: {
        if("layout/trick_main_text_video_embed_layout_0".equals(tag)) {
          return new WebContentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for trick_main_text_video_embed_layout is invalid. Received: ", tag));
      }
      case  131: {
        if("layout/tricks_for_moderators_top_buttons_0".equals(tag)) {
          return new ToggleGroupBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for tricks_for_moderators_top_buttons is invalid. Received: ", tag));
      }
      case  132: {
        if("layout/tricks_layout_0".equals(tag)) {
          return new RefreshListBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for tricks_layout is invalid. Received: ", tag));
      }
      case  133: {
        if("layout/update_dialog_layout_0".equals(tag)) {
          return new SimpleCardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for update_dialog_layout is invalid. Received: ", tag));
      }
      case  134: {
        if("layout/user_detail_0".equals(tag)) {
          return new UserCardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for user_detail is invalid. Received: ", tag));
      }
      case  135: {
        if("layout/user_detail_item_0".equals(tag)) {
          return new FlexCardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for user_detail_item is invalid. Received: ", tag));
      }
      case  136: {
        if("layout/user_profile_fav_game_item_0".equals(tag)) {
          return new CheckableImageBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for user_profile_fav_game_item is invalid. Received: ", tag));
      }
      case  137: {
        if("layout/user_self_detail_0".equals(tag)) {
          return new ListBinding4(bindingComponent, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for user_self_detail is invalid. Received: ", tag));
      }
      case  138: {
        if("layout/user_self_detail_avatar_0".equals(tag)) {
          return new ImageAdBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for user_self_detail_avatar is invalid. Received: ", tag));
      }
      case  139: {
        if("layout/user_self_detail_button_0".equals(tag)) {
          return new ActionButtonBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for user_self_detail_button is invalid. Received: ", tag));
      }
      case  140: {
        if("layout/user_self_detail_item_0".equals(tag)) {
          return new TrickDetailBinding5(bindingComponent, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for user_self_detail_item is invalid. Received: ", tag));
      }
      case  141: {
        if("layout/user_self_detail_title_0".equals(tag)) {
          return new TitleBinding5(bindingComponent, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for user_self_detail_title is invalid. Received: ", tag));
      }
      case  142: {
        if("layout/users_for_moderators_top_buttons_0".equals(tag)) {
          return new MaterialButtonGroupBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for users_for_moderators_top_buttons is invalid. Received: ", tag));
      }
      case  143: {
        if("layout/vip_plan_feature_item_0".equals(tag)) {
          return new ImageTextBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for vip_plan_feature_item is invalid. Received: ", tag));
      }
      case  144: {
        if("layout/vip_plan_page_footer_0".equals(tag)) {
          return new VipPlanBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for vip_plan_page_footer is invalid. Received: ", tag));
      }
      case  145: {
        if("layout/vip_plan_price_item_0".equals(tag)) {
          return new ProgressSummaryBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for vip_plan_price_item is invalid. Received: ", tag));
      }
      case  146: {
        if("layout/vip_plans_page_0".equals(tag)) {
          return new ViewPagerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for vip_plans_page is invalid. Received: ", tag));
      }
      case  147: {
        if("layout/vip_plans_page_header_0".equals(tag)) {
          return new TitleBarBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for vip_plans_page_header is invalid. Received: ", tag));
      }
      case  148: {
        if("layout/wallpaper_item_0".equals(tag)) {
          return new WallpaperItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for wallpaper_item is invalid. Received: ", tag));
      }
      case  149: {
        if("layout/wallpaper_item_ad_0".equals(tag)) {
          return new ConstraintCardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for wallpaper_item_ad is invalid. Received: ", tag));
      }
      // The last index of this helper: (150 - 1) / 50 = 2. Index 151 belongs to
      // getDataBinderGroupThree even though it comes directly after this one in the table.
      case  150: {
        if("layout/wallpaper_item_ad_wide_0".equals(tag)) {
          return new CardBinding4(bindingComponent, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for wallpaper_item_ad_wide is invalid. Received: ", tag));
      }
    }
    // Every index from 101 to 150 has a case above, so through getDataBinder this null is reached
    // only if such an index has no case. Direct callers also get null for any index outside that
    // range.
    return null;
  }

  /**
   * Handles the final six indices, 151 to 156, which form a partial last block. It has the same
   * contract as getDataBinderGroupTwo: it expects the dense index and a non-null tag, returns null
   * for any other index, and throws IllegalArgumentException when the tag does not match.
   */
  public final ViewDataBinding getDataBinderGroupThree(DataBindingComponent bindingComponent, View view,
      int localizedLayoutId, Object tag) {
    switch (localizedLayoutId) {
      case  151: {
        if("layout/wallpaper_item_admob_0".equals(tag)) {
          return new WallpaperAdBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for wallpaper_item_admob is invalid. Received: ", tag));
      }
      case  152: {
        if("layout/wallpaper_item_admob_wide_0".equals(tag)) {
          return new WideAdBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for wallpaper_item_admob_wide is invalid. Received: ", tag));
      }
      // Indices 153 and 154 are separate table entries with their own tags, so the two wallpaper
      // item layouts map to WallpaperBinding2 and WallpaperBinding3 through distinct keys rather
      // than through two tag variants of one key.
      case  153: {
        if("layout/wallpaper_item_land_0".equals(tag)) {
          return new WallpaperBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for wallpaper_item_land is invalid. Received: ", tag));
      }
      case  154: {
        if("layout/wallpaper_item_port_0".equals(tag)) {
          return new WallpaperBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for wallpaper_item_port is invalid. Received: ", tag));
      }
      case  155: {
        if("layout/wallpaper_layout_0".equals(tag)) {
          return new WallpaperPageBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for wallpaper_layout is invalid. Received: ", tag));
      }
      // The highest index in the table, from key 2131558709. (156 - 1) / 50 = 3, so it is reached
      // only through getDataBinder's methodIndex 3 branch or by a direct call to this helper.
      case  156: {
        if("layout/wallpapers_layout_0".equals(tag)) {
          return new AppBarListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for wallpapers_layout is invalid. Received: ", tag));
      }
    }
    // Every index from 151 to 156 has a case above, so this null is reached only for an index
    // outside that range passed in by a direct caller.
    return null;
  }

  /** No BR names are kept for lookup: the layouts are found by id, never by tag or name. */
  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }

  /**
   * Returns 0 for any tag passed in, including null, without consulting layoutIds, whose keys are
   * numeric ids rather than tag strings. A caller that looks up a tag here always gets 0.
   */
  @Override
  public int getLayoutId(String tag) {
    return 0;
  }
}
