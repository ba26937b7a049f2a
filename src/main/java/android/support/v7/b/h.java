package android.support.v7.b;

/**
 * Layout resource IDs use the 0xPPTTEEEE form: 2130903040 is 0x7F030000, meaning package 0x7F,
 * type 3, entry 0. The entries here run in order from 0 to 0x17, and
 * support_simple_spinner_dropdown_item is entry 0x30. These values must match the compiled
 * resource table.
 */
public final class h {
  public static final int abc_action_bar_decor = 2130903040;
  
  public static final int abc_action_bar_decor_include = 2130903041;
  
  public static final int abc_action_bar_decor_overlay = 2130903042;
  
  public static final int abc_action_bar_home = 2130903043;
  
  public static final int abc_action_bar_tab = 2130903044;
  
  public static final int abc_action_bar_tabbar = 2130903045;
  
  public static final int abc_action_bar_title_item = 2130903046;
  
  public static final int abc_action_bar_view_list_nav_layout = 2130903047;
  
  public static final int abc_action_menu_item_layout = 2130903048;
  
  public static final int abc_action_menu_layout = 2130903049;
  
  public static final int abc_action_mode_bar = 2130903050;
  
  public static final int abc_action_mode_close_item = 2130903051;
  
  public static final int abc_activity_chooser_view = 2130903052;
  
  public static final int abc_activity_chooser_view_include = 2130903053;
  
  public static final int abc_activity_chooser_view_list_item = 2130903054;
  
  public static final int abc_expanded_menu_layout = 2130903055;
  
  public static final int abc_list_menu_item_checkbox = 2130903056;
  
  public static final int abc_list_menu_item_icon = 2130903057;
  
  public static final int abc_list_menu_item_layout = 2130903058;
  
  public static final int abc_list_menu_item_radio = 2130903059;
  
  public static final int abc_popup_menu_item_layout = 2130903060;
  
  public static final int abc_search_dropdown_item_icons_2line = 2130903061;
  
  public static final int abc_search_view = 2130903062;
  
  public static final int abc_simple_decor = 2130903063;
  
  public static final int support_simple_spinner_dropdown_item = 2130903088;
}
