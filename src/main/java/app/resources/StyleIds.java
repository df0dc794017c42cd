/*
 * Holds named int values as non-final public static fields of an abstract class with no methods.
 * Callers read the fields directly, and any reassignment is seen by every reader in the process.
 * All values are distinct, but unlike the other lists, this file's field order is not its numeric
 * order.
 */
package app.resources;

public abstract class StyleIds {
    /**
     * The first five values run from 2131886080 to 2131886084, and then the next field jumps to
     * 2131886357.
     */
    public static int AbsoluteLeftButton = 2131886080;
    public static int AbsoluteLeftShapeAppearance = 2131886081;
    public static int AbsoluteRightButton = 2131886082;
    public static int AbsoluteRightShapeAppearance = 2131886083;
    public static int ActionbarStyle = 2131886084;
    public static int BodyMaterialAlertDialog_MaterialComponents_Body_Text = 2131886357;
    public static int ButtonKeyboard = 2131886358;
    public static int ButtonStyle2 = 2131886359;
    public static int CircleButton = 2131886366;
    public static int CircleShapeAppearance = 2131886367;
    public static int CornerCut = 2131886368;
    public static int CustomDialogTheme = 2131886370;
    public static int DownButton = 2131886371;
    public static int DownButtonLarge = 2131886372;
    public static int DownShapeAppearance = 2131886373;
    public static int DownShapeAppearanceLarge = 2131886374;
    public static int LeftButton = 2131886376;
    public static int LeftButtonKeyboard = 2131886377;
    public static int LeftButtonLarge = 2131886378;
    public static int LeftShapeAppearance = 2131886379;
    public static int LeftShapeAppearanceLarge = 2131886380;
    public static int LeftShapeKeyboardAppearance = 2131886381;
    public static int MaterialAlertDialogStyle = 2131886401;
    public static int NavigationView = 2131886402;
    public static int PopupMenuL = 2131886417;
    public static int PositiveButtonStyle = 2131886418;
    public static int RightButton = 2131886450;
    public static int RightButtonKeyBoard = 2131886451;
    public static int RightButtonLarge = 2131886452;
    public static int RightShapeAppearance = 2131886453;
    public static int RightShapeAppearanceLarge = 2131886454;
    public static int RightShapeKeyboardAppearance = 2131886455;
    public static int ShapeAppearanceOverlay_App_CornerSize50Percent = 2131886503;
    public static int ShapeKeyboardAppearance = 2131886524;
    /**
     * This field holds 2131886883, which is larger than the two Theme_TVRemote fields after it
     * (2131886780 and 2131886781). Code that walks these fields assuming ascending values would go
     * wrong at this point.
     */
    public static int ThemeOverlay_TVRemote_FullscreenContainer = 2131886883;
    public static int Theme_TVRemote = 2131886780;
    public static int Theme_TVRemote_Fullscreen = 2131886781;
    public static int ToggleButtonStyle = 2131886885;
    public static int UpButton = 2131886886;
    public static int UpButtonLarge = 2131886887;
    public static int UpShapeAppearance = 2131886888;
    public static int UpShapeAppearanceLarge = 2131886889;
    public static int Widget_Theme_TVRemote_ActionBar_Fullscreen = 2131887240;
    public static int Widget_Theme_TVRemote_ButtonBar_Fullscreen = 2131887241;
    /**
     * The only field whose name starts in lowercase comes last and holds the largest value,
     * 2131887242.
     */
    public static int circleImageView = 2131887242;
}
