/*
 * Starts an ad overlay in one of two ways: for one parcel state it notifies the parcel's listener,
 * pauses its pausable and navigates directly; otherwise it builds an explicit intent for the ads
 * activity and hands it to a launcher. Besides that, the class exposes fixed arrays of view
 * attribute ids, three shared instances of itself and a few shared helper objects created once
 * when the class loads. Its small interface methods supply a value from the service container,
 * pass responses through unchanged and release recycled objects. All static fields are final, and
 * the shown methods keep no state between calls.
 */
package ads.overlay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;

import app.core.CloseListener;
import app.core.DefaultHolder;
import app.core.Pausable;
import app.core.Recyclable;
import app.core.Releasable;
import app.core.ExecutorHelper;
import app.core.ThreadPool;
import app.core.ZeroArgHelper;

import services.ServiceContainer;
import services.ServiceProvider;

import config.AdConfig;
import navigation.AdNavigator;
import runtime.AdsModule;
import launch.ActivityLauncher;
import data.ResponseData;
import request.RequestContext;
import transform.ValueTransformer;
import disposal.Disposer;

/**
 * One class backs four interfaces at once, so any of its instances can be handed wherever a
 * supplier, a response transformer, a disposer or a recycler is expected. None of the shown
 * methods reads an instance field.
 */
public class AdOverlayLauncher implements ValueSupplier, ValueTransformer, Disposer, Recyclable {
    /**
     * Created when the class loads. The shown methods read no instance state, so this instance
     * behaves the same as the two declared further down.
     */
    public static final AdOverlayLauncher INSTANCE = new AdOverlayLauncher();
    /**
     * Each of these arrays lists attribute ids in a fixed order. When an array is passed to
     * obtainStyledAttributes, the returned TypedArray reports each attribute at the index of its
     * position. Reordering, inserting or removing an entry therefore shifts every index a reader
     * relies on. Here there are 29 entries, with background at index 0 and height at index 13.
     */
    public static final int[] ActionBar = new int[]{com.torteren.master.cleaner.booster.R.attr.background, com.torteren.master.cleaner.booster.R.attr.backgroundSplit, com.torteren.master.cleaner.booster.R.attr.backgroundStacked, com.torteren.master.cleaner.booster.R.attr.contentInsetEnd, com.torteren.master.cleaner.booster.R.attr.contentInsetEndWithActions, com.torteren.master.cleaner.booster.R.attr.contentInsetLeft, com.torteren.master.cleaner.booster.R.attr.contentInsetRight, com.torteren.master.cleaner.booster.R.attr.contentInsetStart, com.torteren.master.cleaner.booster.R.attr.contentInsetStartWithNavigation, com.torteren.master.cleaner.booster.R.attr.customNavigationLayout, com.torteren.master.cleaner.booster.R.attr.displayOptions, com.torteren.master.cleaner.booster.R.attr.divider, com.torteren.master.cleaner.booster.R.attr.elevation, com.torteren.master.cleaner.booster.R.attr.height, com.torteren.master.cleaner.booster.R.attr.hideOnContentScroll, com.torteren.master.cleaner.booster.R.attr.homeAsUpIndicator, com.torteren.master.cleaner.booster.R.attr.homeLayout, com.torteren.master.cleaner.booster.R.attr.icon, com.torteren.master.cleaner.booster.R.attr.indeterminateProgressStyle, com.torteren.master.cleaner.booster.R.attr.itemPadding, com.torteren.master.cleaner.booster.R.attr.logo, com.torteren.master.cleaner.booster.R.attr.navigationMode, com.torteren.master.cleaner.booster.R.attr.popupTheme, com.torteren.master.cleaner.booster.R.attr.progressBarPadding, com.torteren.master.cleaner.booster.R.attr.progressBarStyle, com.torteren.master.cleaner.booster.R.attr.subtitle, com.torteren.master.cleaner.booster.R.attr.subtitleTextStyle, com.torteren.master.cleaner.booster.R.attr.title, com.torteren.master.cleaner.booster.R.attr.titleTextStyle};
    /**
     * A single-entry array, so its only attribute, layout_gravity, is read at index 0.
     */
    public static final int[] ActionBarLayout = new int[]{android.R.attr.layout_gravity};
    /**
     * A single-entry array; minWidth is read at index 0.
     */
    public static final int[] ActionMenuItemView = new int[]{android.R.attr.minWidth};
    public static final int[] ActionMode = new int[]{com.torteren.master.cleaner.booster.R.attr.background, com.torteren.master.cleaner.booster.R.attr.backgroundSplit, com.torteren.master.cleaner.booster.R.attr.closeItemLayout, com.torteren.master.cleaner.booster.R.attr.height, com.torteren.master.cleaner.booster.R.attr.subtitleTextStyle, com.torteren.master.cleaner.booster.R.attr.titleTextStyle};
    /**
     * Entry 0 is the platform layout attribute. The app attributes follow from index 1, starting
     * with buttonIconDimen.
     */
    public static final int[] AlertDialog = new int[]{android.R.attr.layout, com.torteren.master.cleaner.booster.R.attr.buttonIconDimen, com.torteren.master.cleaner.booster.R.attr.buttonPanelSideLayout, com.torteren.master.cleaner.booster.R.attr.listItemLayout, com.torteren.master.cleaner.booster.R.attr.listLayout, com.torteren.master.cleaner.booster.R.attr.multiChoiceItemLayout, com.torteren.master.cleaner.booster.R.attr.showTitle, com.torteren.master.cleaner.booster.R.attr.singleChoiceItemLayout};
    public static final int[] AppCompatImageView = new int[]{android.R.attr.src, com.torteren.master.cleaner.booster.R.attr.srcCompat, com.torteren.master.cleaner.booster.R.attr.tint, com.torteren.master.cleaner.booster.R.attr.tintMode};
    public static final int[] AppCompatSeekBar = new int[]{android.R.attr.thumb, com.torteren.master.cleaner.booster.R.attr.tickMark, com.torteren.master.cleaner.booster.R.attr.tickMarkTint, com.torteren.master.cleaner.booster.R.attr.tickMarkTintMode};
    /**
     * Holds only platform attributes, seven in all. textAppearance is at index 0 and drawableEnd
     * at index 6.
     */
    public static final int[] AppCompatTextHelper = new int[]{android.R.attr.textAppearance, android.R.attr.drawableTop, android.R.attr.drawableBottom, android.R.attr.drawableLeft, android.R.attr.drawableRight, android.R.attr.drawableStart, android.R.attr.drawableEnd};
    /**
     * textAppearance is the only platform entry, at index 0. The app attributes run from
     * autoSizeMaxTextSize at index 1 to textLocale at the end.
     */
    public static final int[] AppCompatTextView = new int[]{android.R.attr.textAppearance, com.torteren.master.cleaner.booster.R.attr.autoSizeMaxTextSize, com.torteren.master.cleaner.booster.R.attr.autoSizeMinTextSize, com.torteren.master.cleaner.booster.R.attr.autoSizePresetSizes, com.torteren.master.cleaner.booster.R.attr.autoSizeStepGranularity, com.torteren.master.cleaner.booster.R.attr.autoSizeTextType, com.torteren.master.cleaner.booster.R.attr.drawableBottomCompat, com.torteren.master.cleaner.booster.R.attr.drawableEndCompat, com.torteren.master.cleaner.booster.R.attr.drawableLeftCompat, com.torteren.master.cleaner.booster.R.attr.drawableRightCompat, com.torteren.master.cleaner.booster.R.attr.drawableStartCompat, com.torteren.master.cleaner.booster.R.attr.drawableTint, com.torteren.master.cleaner.booster.R.attr.drawableTintMode, com.torteren.master.cleaner.booster.R.attr.drawableTopCompat, com.torteren.master.cleaner.booster.R.attr.emojiCompatEnabled, com.torteren.master.cleaner.booster.R.attr.firstBaselineToTopHeight, com.torteren.master.cleaner.booster.R.attr.fontFamily, com.torteren.master.cleaner.booster.R.attr.fontVariationSettings, com.torteren.master.cleaner.booster.R.attr.lastBaselineToBottomHeight, com.torteren.master.cleaner.booster.R.attr.lineHeight, com.torteren.master.cleaner.booster.R.attr.textAllCaps, com.torteren.master.cleaner.booster.R.attr.textLocale};
    /**
     * The two platform window attributes come first, windowIsFloating at 0 and
     * windowAnimationStyle at 1. actionBarDivider is at index 2, and every app attribute's index
     * is offset by those two leading entries.
     */
    public static final int[] AppCompatTheme = new int[]{android.R.attr.windowIsFloating, android.R.attr.windowAnimationStyle, com.torteren.master.cleaner.booster.R.attr.actionBarDivider, com.torteren.master.cleaner.booster.R.attr.actionBarItemBackground, com.torteren.master.cleaner.booster.R.attr.actionBarPopupTheme, com.torteren.master.cleaner.booster.R.attr.actionBarSize, com.torteren.master.cleaner.booster.R.attr.actionBarSplitStyle, com.torteren.master.cleaner.booster.R.attr.actionBarStyle, com.torteren.master.cleaner.booster.R.attr.actionBarTabBarStyle, com.torteren.master.cleaner.booster.R.attr.actionBarTabStyle, com.torteren.master.cleaner.booster.R.attr.actionBarTabTextStyle, com.torteren.master.cleaner.booster.R.attr.actionBarTheme, com.torteren.master.cleaner.booster.R.attr.actionBarWidgetTheme, com.torteren.master.cleaner.booster.R.attr.actionButtonStyle, com.torteren.master.cleaner.booster.R.attr.actionDropDownStyle, com.torteren.master.cleaner.booster.R.attr.actionMenuTextAppearance, com.torteren.master.cleaner.booster.R.attr.actionMenuTextColor, com.torteren.master.cleaner.booster.R.attr.actionModeBackground, com.torteren.master.cleaner.booster.R.attr.actionModeCloseButtonStyle, com.torteren.master.cleaner.booster.R.attr.actionModeCloseContentDescription, com.torteren.master.cleaner.booster.R.attr.actionModeCloseDrawable, com.torteren.master.cleaner.booster.R.attr.actionModeCopyDrawable, com.torteren.master.cleaner.booster.R.attr.actionModeCutDrawable, com.torteren.master.cleaner.booster.R.attr.actionModeFindDrawable, com.torteren.master.cleaner.booster.R.attr.actionModePasteDrawable, com.torteren.master.cleaner.booster.R.attr.actionModePopupWindowStyle, com.torteren.master.cleaner.booster.R.attr.actionModeSelectAllDrawable, com.torteren.master.cleaner.booster.R.attr.actionModeShareDrawable, com.torteren.master.cleaner.booster.R.attr.actionModeSplitBackground, com.torteren.master.cleaner.booster.R.attr.actionModeStyle, com.torteren.master.cleaner.booster.R.attr.actionModeTheme, com.torteren.master.cleaner.booster.R.attr.actionModeWebSearchDrawable, com.torteren.master.cleaner.booster.R.attr.actionOverflowButtonStyle, com.torteren.master.cleaner.booster.R.attr.actionOverflowMenuStyle, com.torteren.master.cleaner.booster.R.attr.activityChooserViewStyle, com.torteren.master.cleaner.booster.R.attr.alertDialogButtonGroupStyle, com.torteren.master.cleaner.booster.R.attr.alertDialogCenterButtons, com.torteren.master.cleaner.booster.R.attr.alertDialogStyle, com.torteren.master.cleaner.booster.R.attr.alertDialogTheme, com.torteren.master.cleaner.booster.R.attr.autoCompleteTextViewStyle, com.torteren.master.cleaner.booster.R.attr.borderlessButtonStyle, com.torteren.master.cleaner.booster.R.attr.buttonBarButtonStyle, com.torteren.master.cleaner.booster.R.attr.buttonBarNegativeButtonStyle, com.torteren.master.cleaner.booster.R.attr.buttonBarNeutralButtonStyle, com.torteren.master.cleaner.booster.R.attr.buttonBarPositiveButtonStyle, com.torteren.master.cleaner.booster.R.attr.buttonBarStyle, com.torteren.master.cleaner.booster.R.attr.buttonStyle, com.torteren.master.cleaner.booster.R.attr.buttonStyleSmall, com.torteren.master.cleaner.booster.R.attr.checkboxStyle, com.torteren.master.cleaner.booster.R.attr.checkedTextViewStyle, com.torteren.master.cleaner.booster.R.attr.colorAccent, com.torteren.master.cleaner.booster.R.attr.colorBackgroundFloating, com.torteren.master.cleaner.booster.R.attr.colorButtonNormal, com.torteren.master.cleaner.booster.R.attr.colorControlActivated, com.torteren.master.cleaner.booster.R.attr.colorControlHighlight, com.torteren.master.cleaner.booster.R.attr.colorControlNormal, com.torteren.master.cleaner.booster.R.attr.colorError, com.torteren.master.cleaner.booster.R.attr.colorPrimary, com.torteren.master.cleaner.booster.R.attr.colorPrimaryDark, com.torteren.master.cleaner.booster.R.attr.colorSwitchThumbNormal, com.torteren.master.cleaner.booster.R.attr.controlBackground, com.torteren.master.cleaner.booster.R.attr.dialogCornerRadius, com.torteren.master.cleaner.booster.R.attr.dialogPreferredPadding, com.torteren.master.cleaner.booster.R.attr.dialogTheme, com.torteren.master.cleaner.booster.R.attr.dividerHorizontal, com.torteren.master.cleaner.booster.R.attr.dividerVertical, com.torteren.master.cleaner.booster.R.attr.dropDownListViewStyle, com.torteren.master.cleaner.booster.R.attr.dropdownListPreferredItemHeight, com.torteren.master.cleaner.booster.R.attr.editTextBackground, com.torteren.master.cleaner.booster.R.attr.editTextColor, com.torteren.master.cleaner.booster.R.attr.editTextStyle, com.torteren.master.cleaner.booster.R.attr.homeAsUpIndicator, com.torteren.master.cleaner.booster.R.attr.imageButtonStyle, com.torteren.master.cleaner.booster.R.attr.listChoiceBackgroundIndicator, com.torteren.master.cleaner.booster.R.attr.listChoiceIndicatorMultipleAnimated, com.torteren.master.cleaner.booster.R.attr.listChoiceIndicatorSingleAnimated, com.torteren.master.cleaner.booster.R.attr.listDividerAlertDialog, com.torteren.master.cleaner.booster.R.attr.listMenuViewStyle, com.torteren.master.cleaner.booster.R.attr.listPopupWindowStyle, com.torteren.master.cleaner.booster.R.attr.listPreferredItemHeight, com.torteren.master.cleaner.booster.R.attr.listPreferredItemHeightLarge, com.torteren.master.cleaner.booster.R.attr.listPreferredItemHeightSmall, com.torteren.master.cleaner.booster.R.attr.listPreferredItemPaddingEnd, com.torteren.master.cleaner.booster.R.attr.listPreferredItemPaddingLeft, com.torteren.master.cleaner.booster.R.attr.listPreferredItemPaddingRight, com.torteren.master.cleaner.booster.R.attr.listPreferredItemPaddingStart, com.torteren.master.cleaner.booster.R.attr.panelBackground, com.torteren.master.cleaner.booster.R.attr.panelMenuListTheme, com.torteren.master.cleaner.booster.R.attr.panelMenuListWidth, com.torteren.master.cleaner.booster.R.attr.popupMenuStyle, com.torteren.master.cleaner.booster.R.attr.popupWindowStyle, com.torteren.master.cleaner.booster.R.attr.radioButtonStyle, com.torteren.master.cleaner.booster.R.attr.ratingBarStyle, com.torteren.master.cleaner.booster.R.attr.ratingBarStyleIndicator, com.torteren.master.cleaner.booster.R.attr.ratingBarStyleSmall, com.torteren.master.cleaner.booster.R.attr.searchViewStyle, com.torteren.master.cleaner.booster.R.attr.seekBarStyle, com.torteren.master.cleaner.booster.R.attr.selectableItemBackground, com.torteren.master.cleaner.booster.R.attr.selectableItemBackgroundBorderless, com.torteren.master.cleaner.booster.R.attr.spinnerDropDownItemStyle, com.torteren.master.cleaner.booster.R.attr.spinnerStyle, com.torteren.master.cleaner.booster.R.attr.switchStyle, com.torteren.master.cleaner.booster.R.attr.textAppearanceLargePopupMenu, com.torteren.master.cleaner.booster.R.attr.textAppearanceListItem, com.torteren.master.cleaner.booster.R.attr.textAppearanceListItemSecondary, com.torteren.master.cleaner.booster.R.attr.textAppearanceListItemSmall, com.torteren.master.cleaner.booster.R.attr.textAppearancePopupMenuHeader, com.torteren.master.cleaner.booster.R.attr.textAppearanceSearchResultSubtitle, com.torteren.master.cleaner.booster.R.attr.textAppearanceSearchResultTitle, com.torteren.master.cleaner.booster.R.attr.textAppearanceSmallPopupMenu, com.torteren.master.cleaner.booster.R.attr.textColorAlertDialogListItem, com.torteren.master.cleaner.booster.R.attr.textColorSearchUrl, com.torteren.master.cleaner.booster.R.attr.toolbarNavigationButtonStyle, com.torteren.master.cleaner.booster.R.attr.toolbarStyle, com.torteren.master.cleaner.booster.R.attr.tooltipForegroundColor, com.torteren.master.cleaner.booster.R.attr.tooltipFrameBackground, com.torteren.master.cleaner.booster.R.attr.viewInflaterClass, com.torteren.master.cleaner.booster.R.attr.windowActionBar, com.torteren.master.cleaner.booster.R.attr.windowActionBarOverlay, com.torteren.master.cleaner.booster.R.attr.windowActionModeOverlay, com.torteren.master.cleaner.booster.R.attr.windowFixedHeightMajor, com.torteren.master.cleaner.booster.R.attr.windowFixedHeightMinor, com.torteren.master.cleaner.booster.R.attr.windowFixedWidthMajor, com.torteren.master.cleaner.booster.R.attr.windowFixedWidthMinor, com.torteren.master.cleaner.booster.R.attr.windowMinWidthMajor, com.torteren.master.cleaner.booster.R.attr.windowMinWidthMinor, com.torteren.master.cleaner.booster.R.attr.windowNoTitle};
    /**
     * A single entry, so allowStacking is at index 0.
     */
    public static final int[] ButtonBarLayout = new int[]{com.torteren.master.cleaner.booster.R.attr.allowStacking};
    /**
     * The platform checkMark is at index 0, ahead of its app counterparts checkMarkCompat,
     * checkMarkTint and checkMarkTintMode at indices 1 to 3.
     */
    public static final int[] CheckedTextView = new int[]{android.R.attr.checkMark, com.torteren.master.cleaner.booster.R.attr.checkMarkCompat, com.torteren.master.cleaner.booster.R.attr.checkMarkTint, com.torteren.master.cleaner.booster.R.attr.checkMarkTintMode};
    /**
     * The platform button attribute is at index 0. buttonCompat, buttonTint and buttonTintMode
     * follow at 1 to 3.
     */
    public static final int[] CompoundButton = new int[]{android.R.attr.button, com.torteren.master.cleaner.booster.R.attr.buttonCompat, com.torteren.master.cleaner.booster.R.attr.buttonTint, com.torteren.master.cleaner.booster.R.attr.buttonTintMode};
    /**
     * The five platform layout attributes occupy indices 0 to 4, so weightSum is at 4 and the app
     * divider is at 5.
     */
    public static final int[] LinearLayoutCompat = new int[]{android.R.attr.gravity, android.R.attr.orientation, android.R.attr.baselineAligned, android.R.attr.baselineAlignedChildIndex, android.R.attr.weightSum, com.torteren.master.cleaner.booster.R.attr.divider, com.torteren.master.cleaner.booster.R.attr.dividerPadding, com.torteren.master.cleaner.booster.R.attr.measureWithLargestChild, com.torteren.master.cleaner.booster.R.attr.showDividers};
    public static final int[] ListPopupWindow = new int[]{android.R.attr.dropDownHorizontalOffset, android.R.attr.dropDownVerticalOffset};
    public static final int[] MenuGroup = new int[]{android.R.attr.enabled, android.R.attr.id, android.R.attr.visible, android.R.attr.menuCategory, android.R.attr.orderInCategory, android.R.attr.checkableBehavior};
    /**
     * The thirteen platform menu attributes fill indices 0 to 12, ending with onClick. The first
     * app attribute, actionLayout, is therefore at index 13.
     */
    public static final int[] MenuItem = new int[]{android.R.attr.icon, android.R.attr.enabled, android.R.attr.id, android.R.attr.checked, android.R.attr.visible, android.R.attr.menuCategory, android.R.attr.orderInCategory, android.R.attr.title, android.R.attr.titleCondensed, android.R.attr.alphabeticShortcut, android.R.attr.numericShortcut, android.R.attr.checkable, android.R.attr.onClick, com.torteren.master.cleaner.booster.R.attr.actionLayout, com.torteren.master.cleaner.booster.R.attr.actionProviderClass, com.torteren.master.cleaner.booster.R.attr.actionViewClass, com.torteren.master.cleaner.booster.R.attr.alphabeticModifiers, com.torteren.master.cleaner.booster.R.attr.contentDescription, com.torteren.master.cleaner.booster.R.attr.iconTint, com.torteren.master.cleaner.booster.R.attr.iconTintMode, com.torteren.master.cleaner.booster.R.attr.numericModifiers, com.torteren.master.cleaner.booster.R.attr.showAsAction, com.torteren.master.cleaner.booster.R.attr.tooltipText};
    public static final int[] MenuView = new int[]{android.R.attr.windowAnimationStyle, android.R.attr.itemTextAppearance, android.R.attr.horizontalDivider, android.R.attr.verticalDivider, android.R.attr.headerBackground, android.R.attr.itemBackground, android.R.attr.itemIconDisabledAlpha, com.torteren.master.cleaner.booster.R.attr.preserveIconSpacing, com.torteren.master.cleaner.booster.R.attr.subMenuArrow};
    /**
     * popupBackground and popupAnimationStyle are at 0 and 1, and the app attribute overlapAnchor
     * is at 2.
     */
    public static final int[] PopupWindow = new int[]{android.R.attr.popupBackground, android.R.attr.popupAnimationStyle, com.torteren.master.cleaner.booster.R.attr.overlapAnchor};
    public static final int[] RecycleListView = new int[]{com.torteren.master.cleaner.booster.R.attr.paddingBottomNoButtons, com.torteren.master.cleaner.booster.R.attr.paddingTopNoTitle};
    /**
     * The four platform entries end with imeOptions at index 3. The app layout attribute lands at
     * index 9, after closeIcon through iconifiedByDefault.
     */
    public static final int[] SearchView = new int[]{android.R.attr.focusable, android.R.attr.maxWidth, android.R.attr.inputType, android.R.attr.imeOptions, com.torteren.master.cleaner.booster.R.attr.closeIcon, com.torteren.master.cleaner.booster.R.attr.commitIcon, com.torteren.master.cleaner.booster.R.attr.defaultQueryHint, com.torteren.master.cleaner.booster.R.attr.goIcon, com.torteren.master.cleaner.booster.R.attr.iconifiedByDefault, com.torteren.master.cleaner.booster.R.attr.layout, com.torteren.master.cleaner.booster.R.attr.queryBackground, com.torteren.master.cleaner.booster.R.attr.queryHint, com.torteren.master.cleaner.booster.R.attr.searchHintIcon, com.torteren.master.cleaner.booster.R.attr.searchIcon, com.torteren.master.cleaner.booster.R.attr.submitBackground, com.torteren.master.cleaner.booster.R.attr.suggestionRowLayout, com.torteren.master.cleaner.booster.R.attr.voiceIcon};
    /**
     * popupBackground at index 1 is the platform attribute, while popupTheme at index 4 is the app
     * attribute.
     */
    public static final int[] Spinner = new int[]{android.R.attr.entries, android.R.attr.popupBackground, android.R.attr.prompt, android.R.attr.dropDownWidth, com.torteren.master.cleaner.booster.R.attr.popupTheme};
    /**
     * Both a platform and an app fontFamily appear, at indices 10 and 12. They are separate ids,
     * so a reader must choose which index to consult.
     */
    public static final int[] TextAppearance = new int[]{android.R.attr.textSize, android.R.attr.typeface, android.R.attr.textStyle, android.R.attr.textColor, android.R.attr.textColorHint, android.R.attr.textColorLink, android.R.attr.shadowColor, android.R.attr.shadowDx, android.R.attr.shadowDy, android.R.attr.shadowRadius, android.R.attr.fontFamily, android.R.attr.textFontWeight, com.torteren.master.cleaner.booster.R.attr.fontFamily, com.torteren.master.cleaner.booster.R.attr.fontVariationSettings, com.torteren.master.cleaner.booster.R.attr.textAllCaps, com.torteren.master.cleaner.booster.R.attr.textLocale};
    /**
     * gravity and minHeight occupy 0 and 1, so buttonGravity, the first app attribute, is at index
     * 2.
     */
    public static final int[] Toolbar = new int[]{android.R.attr.gravity, android.R.attr.minHeight, com.torteren.master.cleaner.booster.R.attr.buttonGravity, com.torteren.master.cleaner.booster.R.attr.collapseContentDescription, com.torteren.master.cleaner.booster.R.attr.collapseIcon, com.torteren.master.cleaner.booster.R.attr.contentInsetEnd, com.torteren.master.cleaner.booster.R.attr.contentInsetEndWithActions, com.torteren.master.cleaner.booster.R.attr.contentInsetLeft, com.torteren.master.cleaner.booster.R.attr.contentInsetRight, com.torteren.master.cleaner.booster.R.attr.contentInsetStart, com.torteren.master.cleaner.booster.R.attr.contentInsetStartWithNavigation, com.torteren.master.cleaner.booster.R.attr.logo, com.torteren.master.cleaner.booster.R.attr.logoDescription, com.torteren.master.cleaner.booster.R.attr.maxButtonHeight, com.torteren.master.cleaner.booster.R.attr.menu, com.torteren.master.cleaner.booster.R.attr.navigationContentDescription, com.torteren.master.cleaner.booster.R.attr.navigationIcon, com.torteren.master.cleaner.booster.R.attr.popupTheme, com.torteren.master.cleaner.booster.R.attr.subtitle, com.torteren.master.cleaner.booster.R.attr.subtitleTextAppearance, com.torteren.master.cleaner.booster.R.attr.subtitleTextColor, com.torteren.master.cleaner.booster.R.attr.title, com.torteren.master.cleaner.booster.R.attr.titleMargin, com.torteren.master.cleaner.booster.R.attr.titleMarginBottom, com.torteren.master.cleaner.booster.R.attr.titleMarginEnd, com.torteren.master.cleaner.booster.R.attr.titleMarginStart, com.torteren.master.cleaner.booster.R.attr.titleMarginTop, com.torteren.master.cleaner.booster.R.attr.titleMargins, com.torteren.master.cleaner.booster.R.attr.titleTextAppearance, com.torteren.master.cleaner.booster.R.attr.titleTextColor};
    /**
     * Two distinct theme attributes are listed: the platform one at index 0 and the app one at
     * index 4.
     */
    public static final int[] View = new int[]{android.R.attr.theme, android.R.attr.focusable, com.torteren.master.cleaner.booster.R.attr.paddingEnd, com.torteren.master.cleaner.booster.R.attr.paddingStart, com.torteren.master.cleaner.booster.R.attr.theme};
    /**
     * The platform background is at index 0, with the app tint attributes at 1 and 2.
     */
    public static final int[] ViewBackgroundHelper = new int[]{android.R.attr.background, com.torteren.master.cleaner.booster.R.attr.backgroundTint, com.torteren.master.cleaner.booster.R.attr.backgroundTintMode};
    /**
     * id, layout and inflatedId are all platform attributes, at indices 0, 1 and 2.
     */
    public static final int[] ViewStubCompat = new int[]{android.R.attr.id, android.R.attr.layout, android.R.attr.inflatedId};
    /**
     * A second instance built at class load. It is indistinguishable from the first through the
     * shown methods.
     */
    public static final AdOverlayLauncher SECONDARY_INSTANCE = new AdOverlayLauncher();
    /**
     * A third instance, likewise indistinguishable from the other two through the shown methods.
     */
    public static final AdOverlayLauncher TERTIARY_INSTANCE = new AdOverlayLauncher();
    /**
     * Built once at class load with the argument 0 and shared through this static field.
     */
    public static final ZeroArgHelper WORKER_ZERO = new ZeroArgHelper(0);
    /**
     * A single shared holder created at class load. Every caller that reads this field gets the
     * same object.
     */
    public static final DefaultHolder DEFAULT_CALLBACKS = new DefaultHolder();
    /**
     * Built once with the argument 4. Every reader of this static field shares that one object
     * rather than creating its own.
     */
    public static final ThreadPool FOUR_THREAD_POOL = new ThreadPool(4);
    /**
     * A single shared helper instance created at class load.
     */
    public static final ExecutorHelper EXECUTOR_HELPER = new ExecutorHelper();

    /**
     * Shows an ad overlay for the given parcel, either by navigating directly or by starting
     * AdActivity with the parcel in a bundle. The flag shouldCallOnOverlayOpened is forwarded to the
     * activity under that name and is ignored on the direct navigation path.
     */
    public static final void launchOverlay(Context context, AdOverlayInfoParcel adOverlayInfoParcel, boolean shouldCallOnOverlayOpened) {
        // Read before the branch, but used only on the direct-navigation path below.
        CloseListener closeListener = adOverlayInfoParcel.w;
        // The direct path is taken only when F equals 4 and x is null together. Any other
        // combination, including F equal to 4 with a non-null x, falls through to the activity
        // launch.
        if (adOverlayInfoParcel.F == 4 && adOverlayInfoParcel.x == null) {
            Context launchContext;
            if (closeListener != null) {
                // The listener is notified before pausing and navigating, so it runs ahead of
                // both. It is skipped when the parcel carries no listener.
                closeListener.onClose();
            }
            Pausable pausable = adOverlayInfoParcel.T;
            if (pausable != null) {
                // Pausing happens after the close callback and before navigation. A null pausable
                // is skipped.
                pausable.pause();
            }
            // y is dereferenced without a check, so it must be non-null whenever this path is
            // taken; otherwise a NullPointerException stops the launch. The returned activity may
            // itself be null, and the next check handles that case.
            Activity activity = adOverlayInfoParcel.y.n();
            AdConfig adConfig = adOverlayInfoParcel.v;
            // The activity is used only when all three conditions hold. Example: a config with
            // useActivityContext true but a null activity from n() still falls back to the passed
            // context, and so does a null config.
            if (adConfig == null || !adConfig.useActivityContext || activity == null) {
                launchContext = context;
            } else {
                launchContext = activity;
            }
            AdNavigator navigator = AdsModule.INSTANCE.navigator;
            // The config may be null and is passed as is. The target argument is read from the
            // config only when one exists, otherwise null is sent. D from the parcel is forwarded
            // unchanged.
            AdNavigator.navigate(launchContext, adConfig, adOverlayInfoParcel.D, adConfig != null ? adConfig.launchTarget : null);
            // Returning here keeps the direct path from also starting the activity below, so each
            // call shows the overlay by exactly one route.
            return;
        }
        // The activity path. It is reached whenever the direct-path condition fails, and it does
        // not call the listener or the pausable.
        Intent intent = new Intent();
        // An explicit component named by class string. It resolves only if an activity with that
        // name is declared in the app's manifest.
        intent.setClassName(context, "com.google.android.gms.ads.AdActivity");
        // Forwards H.y unchanged under this extra key; H must be non-null here.
        intent.putExtra("com.google.android.gms.ads.internal.overlay.useClientJar", adOverlayInfoParcel.H.y);
        // The caller's flag travels only on this path; on the direct path it has no effect.
        intent.putExtra("shouldCallOnOverlayOpened", shouldCallOnOverlayOpened);
        // The capacity of 1 matches the single parcelable stored in the bundle.
        Bundle bundle = new Bundle(1);
        // The parcel is wrapped in a bundle, and that bundle is stored under the same key string
        // as the intent extra. A receiver must therefore read the bundle extra first and then the
        // parcelable inside it, using this exact key.
        bundle.putParcelable("com.google.android.gms.ads.inernal.overlay.AdOverlayInfo", adOverlayInfoParcel);
        intent.putExtra("com.google.android.gms.ads.inernal.overlay.AdOverlayInfo", bundle);
        // Starting an activity from a non-Activity context, such as an application or service
        // context, requires FLAG_ACTIVITY_NEW_TASK, or the platform throws. An Activity context
        // starts it in the current task instead.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        ActivityLauncher activityLauncher = AdsModule.INSTANCE.activityLauncher;
        // The launch is delegated to the static launcher call with the original context, not an
        // activity picked from the parcel as on the other path.
        ActivityLauncher.launch(context, intent);
    }

    /**
     * Implements the supplier contract by asking the service container for its current provider
     * and returning that provider's value.
     */
    @Override // ValueSupplier
    public Object get() {
        // Reading the field makes sure ConfigValues is initialized first.
        ConfigSnapshot current = ConfigValues.current;
        // The container's supplier is called on every invocation and its result is cast to
        // ServiceProvider. Anything else throws ClassCastException, and a null result throws
        // NullPointerException when getValue is called.
        return ((ServiceProvider) ServiceContainer.INSTANCE.supplier.get()).getValue();
    }

    /**
     * Compares the current thread's looper with the main looper. A thread with no looper gets null
     * from myLooper, so it yields false, as does any other looper thread; only the main thread
     * yields true.
     */
    public static final boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /**
     * A pass-through transformer that ignores the request context.
     */
    @Override // ValueTransformer
    public ResponseData transform(ResponseData response, RequestContext requestContext) {
        // The same object comes back, including null, so callers chaining transformers see no
        // change at this step.
        return response;
    }

    /**
     * Releases a recycled object by casting it to Releasable and calling release. Any other type
     * throws ClassCastException, and null throws NullPointerException.
     */
    @Override // Recyclable
    public void release(Object object) {
        ((Releasable) object).release();
    }
}
