/*
 * Turns a layout resource id plus its root view into the matching binding object, and answers the
 * reverse lookups for this module's 45 layouts. A layout id is first mapped through
 * INTERNAL_LAYOUT_ID_LOOKUP to a dense local code from 1 to 45. A switch on that code checks that
 * the view's tag equals the expected "layout/<name>_0" string before the binding class is built.
 * getLayoutId goes the other way, from tag string to resource id, through InnerLayoutIdLookup, and
 * convertBrIdToString turns a variable id into its name through InnerBrLookup. All three tables
 * are filled once in static initializers and only read afterwards, and collectDependencies hands
 * back the other mappers that cover layouts not listed here.
 */
package com.personal.forum;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.personal.forum.databinding.ActivityMainBindingImpl;
import com.personal.forum.databinding.ActivityWelcomeBindingImpl;
import com.personal.forum.databinding.BannerHomeListBindingImpl;
import com.personal.forum.databinding.FragmentDectListBindingImpl;
import com.personal.forum.databinding.FragmentGangmanageBindingImpl;
import com.personal.forum.databinding.FragmentGangrulesBindingImpl;
import com.personal.forum.databinding.FragmentHomeBindingImpl;
import com.personal.forum.databinding.FragmentHomeListBindingImpl;
import com.personal.forum.databinding.FragmentJianghuBindingImpl;
import com.personal.forum.databinding.FragmentLikeBindingImpl;
import com.personal.forum.databinding.FragmentLoginBindingImpl;
import com.personal.forum.databinding.FragmentMainBindingImpl;
import com.personal.forum.databinding.FragmentMessageBindingImpl;
import com.personal.forum.databinding.FragmentMineBindBindingImpl;
import com.personal.forum.databinding.FragmentMineBindingImpl;
import com.personal.forum.databinding.FragmentMineDescBindingImpl;
import com.personal.forum.databinding.FragmentMineHobbyBindingImpl;
import com.personal.forum.databinding.FragmentMineNicknameBindingImpl;
import com.personal.forum.databinding.FragmentMineOpinionBindingImpl;
import com.personal.forum.databinding.FragmentMinePostBindingImpl;
import com.personal.forum.databinding.FragmentMineSectBindingImpl;
import com.personal.forum.databinding.FragmentPostrecoveryBindingImpl;
import com.personal.forum.databinding.FragmentRegisterBindingImpl;
import com.personal.forum.databinding.FragmentSearchBindingImpl;
import com.personal.forum.databinding.FragmentSearchInfoBindingImpl;
import com.personal.forum.databinding.FragmentSectInfoBindingImpl;
import com.personal.forum.databinding.FragmentSectPublishBindingImpl;
import com.personal.forum.databinding.FragmentSectReportBindingImpl;
import com.personal.forum.databinding.FragmentSystemMessageBindingImpl;
import com.personal.forum.databinding.FragmentUserBindingImpl;
import com.personal.forum.databinding.FragmentWebBindingImpl;
import com.personal.forum.databinding.IncludeListBindingImpl;
import com.personal.forum.databinding.IncludeListNoSwipeBindingImpl;
import com.personal.forum.databinding.IncludeMineCheckBindingImpl;
import com.personal.forum.databinding.IncludeMineSectHeaderBindingImpl;
import com.personal.forum.databinding.IncludeRecyclerviewBindingImpl;
import com.personal.forum.databinding.ItemBannerBindingImpl;
import com.personal.forum.databinding.ItemFactionBindingImpl;
import com.personal.forum.databinding.ItemHomeBindingImpl;
import com.personal.forum.databinding.ItemHomeTopicBindingImpl;
import com.personal.forum.databinding.ItemLikeBindingImpl;
import com.personal.forum.databinding.ItemMessageBindingImpl;
import com.personal.forum.databinding.ItemMinePostBindingImpl;
import com.personal.forum.databinding.ItemMineSectBindingImpl;
import com.personal.forum.databinding.ItemSystemMsgBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every lookup method answers null or 0 for input it does not know instead of throwing, so a
 * caller can try the mappers from collectDependencies next; it throws only when a layout is known
 * here but its view is wrong.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 and have no gaps because SparseIntArray.get returns 0 for a missing
   * key, so 0 must stay free to mean "layout not handled by this mapper"; giving any layout the
   * code 0 would make it unreachable.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 1;

  private static final int LAYOUT_ACTIVITYWELCOME = 2;

  private static final int LAYOUT_BANNERHOMELIST = 3;

  private static final int LAYOUT_FRAGMENTDECTLIST = 4;

  private static final int LAYOUT_FRAGMENTGANGMANAGE = 5;

  private static final int LAYOUT_FRAGMENTGANGRULES = 6;

  private static final int LAYOUT_FRAGMENTHOME = 7;

  private static final int LAYOUT_FRAGMENTHOMELIST = 8;

  private static final int LAYOUT_FRAGMENTJIANGHU = 9;

  private static final int LAYOUT_FRAGMENTLIKE = 10;

  private static final int LAYOUT_FRAGMENTLOGIN = 11;

  private static final int LAYOUT_FRAGMENTMAIN = 12;

  private static final int LAYOUT_FRAGMENTMESSAGE = 13;

  private static final int LAYOUT_FRAGMENTMINE = 14;

  private static final int LAYOUT_FRAGMENTMINEBIND = 15;

  private static final int LAYOUT_FRAGMENTMINEDESC = 16;

  private static final int LAYOUT_FRAGMENTMINEHOBBY = 17;

  private static final int LAYOUT_FRAGMENTMINENICKNAME = 18;

  private static final int LAYOUT_FRAGMENTMINEOPINION = 19;

  private static final int LAYOUT_FRAGMENTMINEPOST = 20;

  private static final int LAYOUT_FRAGMENTMINESECT = 21;

  private static final int LAYOUT_FRAGMENTPOSTRECOVERY = 22;

  private static final int LAYOUT_FRAGMENTREGISTER = 23;

  private static final int LAYOUT_FRAGMENTSEARCH = 24;

  private static final int LAYOUT_FRAGMENTSEARCHINFO = 25;

  private static final int LAYOUT_FRAGMENTSECTINFO = 26;

  private static final int LAYOUT_FRAGMENTSECTPUBLISH = 27;

  private static final int LAYOUT_FRAGMENTSECTREPORT = 28;

  private static final int LAYOUT_FRAGMENTSYSTEMMESSAGE = 29;

  private static final int LAYOUT_FRAGMENTUSER = 30;

  /**
   * fragment_web is the last fragment-level layout; the codes after it cover the include_* layouts
   * (32 to 36) and then the item_* row layouts (37 to 45).
   */
  private static final int LAYOUT_FRAGMENTWEB = 31;

  private static final int LAYOUT_INCLUDELIST = 32;

  private static final int LAYOUT_INCLUDELISTNOSWIPE = 33;

  private static final int LAYOUT_INCLUDEMINECHECK = 34;

  private static final int LAYOUT_INCLUDEMINESECTHEADER = 35;

  /**
   * include_recyclerview is the one layout whose binding takes a View array; it is the only case
   * the array overload of getDataBinder handles.
   */
  private static final int LAYOUT_INCLUDERECYCLERVIEW = 36;

  private static final int LAYOUT_ITEMBANNER = 37;

  private static final int LAYOUT_ITEMFACTION = 38;

  private static final int LAYOUT_ITEMHOME = 39;

  private static final int LAYOUT_ITEMHOMETOPIC = 40;

  private static final int LAYOUT_ITEMLIKE = 41;

  private static final int LAYOUT_ITEMMESSAGE = 42;

  private static final int LAYOUT_ITEMMINEPOST = 43;

  private static final int LAYOUT_ITEMMINESECT = 44;

  /**
   * The highest code equals the number of layouts. A new layout needs five matching edits: a
   * constant here, a put in the static block, a case in the single-view switch, a key in
   * InnerLayoutIdLookup, and the import of its binding class.
   */
  private static final int LAYOUT_ITEMSYSTEMMSG = 45;

  /**
   * Keys are R.layout resource ids and values are the local codes above; 45 is only the starting
   * capacity, matching the number of puts, and the array would still grow past it.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(45);

  static {
    // Each resource id must be put only once, since a second put with the same key would overwrite
    // the first and silently send that layout to the other case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_welcome, LAYOUT_ACTIVITYWELCOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.banner_home_list, LAYOUT_BANNERHOMELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dect_list, LAYOUT_FRAGMENTDECTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_gangmanage, LAYOUT_FRAGMENTGANGMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_gangrules, LAYOUT_FRAGMENTGANGRULES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_list, LAYOUT_FRAGMENTHOMELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_jianghu, LAYOUT_FRAGMENTJIANGHU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_like, LAYOUT_FRAGMENTLIKE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main, LAYOUT_FRAGMENTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_message, LAYOUT_FRAGMENTMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine_bind, LAYOUT_FRAGMENTMINEBIND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine_desc, LAYOUT_FRAGMENTMINEDESC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine_hobby, LAYOUT_FRAGMENTMINEHOBBY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine_nickname, LAYOUT_FRAGMENTMINENICKNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine_opinion, LAYOUT_FRAGMENTMINEOPINION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine_post, LAYOUT_FRAGMENTMINEPOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine_sect, LAYOUT_FRAGMENTMINESECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_postrecovery, LAYOUT_FRAGMENTPOSTRECOVERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_register, LAYOUT_FRAGMENTREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search, LAYOUT_FRAGMENTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_info, LAYOUT_FRAGMENTSEARCHINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sect_info, LAYOUT_FRAGMENTSECTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sect_publish, LAYOUT_FRAGMENTSECTPUBLISH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sect_report, LAYOUT_FRAGMENTSECTREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_system_message, LAYOUT_FRAGMENTSYSTEMMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user, LAYOUT_FRAGMENTUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_web, LAYOUT_FRAGMENTWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_list, LAYOUT_INCLUDELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_list_no_swipe, LAYOUT_INCLUDELISTNOSWIPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_mine_check, LAYOUT_INCLUDEMINECHECK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_mine_sect_header, LAYOUT_INCLUDEMINESECTHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_recyclerview, LAYOUT_INCLUDERECYCLERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_banner, LAYOUT_ITEMBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_faction, LAYOUT_ITEMFACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home, LAYOUT_ITEMHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_topic, LAYOUT_ITEMHOMETOPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_like, LAYOUT_ITEMLIKE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_message, LAYOUT_ITEMMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mine_post, LAYOUT_ITEMMINEPOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mine_sect, LAYOUT_ITEMMINESECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_system_msg, LAYOUT_ITEMSYSTEMMSG);
  }

  /**
   * Builds the binding for one inflated root view. For example, layoutId R.layout.fragment_login
   * gives code 11; the tag must then be exactly "layout/fragment_login_0", and a
   * FragmentLoginBindingImpl is returned. A layout id that is not in the table gives 0, skips
   * everything, and returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A missing key comes back as 0, not as an exception, which is why the check below is "greater
    // than 0".
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to belong here, so views of layouts handled
      // by other mappers are never asked to carry a tag by this method.
      final Object tag = view.getTag();
      // A known layout whose root has no tag is treated as a broken inflation, not as "not mine",
      // so it throws instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case follows the same rule: the literal string is compared with equals against the
      // tag, so a tag that is not a String, or a string for a different layout, fails the match
      // and reaches the throw rather than a cast error.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          // The message includes the tag actually received, which makes a view paired with the
          // wrong layout id easy to spot in a crash log.
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWELCOME: {
          if ("layout/activity_welcome_0".equals(tag)) {
            return new ActivityWelcomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_welcome is invalid. Received: " + tag);
        }
        case  LAYOUT_BANNERHOMELIST: {
          if ("layout/banner_home_list_0".equals(tag)) {
            return new BannerHomeListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for banner_home_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDECTLIST: {
          if ("layout/fragment_dect_list_0".equals(tag)) {
            return new FragmentDectListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dect_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGANGMANAGE: {
          if ("layout/fragment_gangmanage_0".equals(tag)) {
            return new FragmentGangmanageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_gangmanage is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGANGRULES: {
          if ("layout/fragment_gangrules_0".equals(tag)) {
            return new FragmentGangrulesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_gangrules is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMELIST: {
          if ("layout/fragment_home_list_0".equals(tag)) {
            return new FragmentHomeListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTJIANGHU: {
          if ("layout/fragment_jianghu_0".equals(tag)) {
            return new FragmentJianghuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_jianghu is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLIKE: {
          if ("layout/fragment_like_0".equals(tag)) {
            return new FragmentLikeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_like is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGIN: {
          if ("layout/fragment_login_0".equals(tag)) {
            return new FragmentLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAIN: {
          if ("layout/fragment_main_0".equals(tag)) {
            return new FragmentMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMESSAGE: {
          if ("layout/fragment_message_0".equals(tag)) {
            return new FragmentMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_message is invalid. Received: " + tag);
        }
        // Matching is exact, so the tag "layout/fragment_mine_0" only selects this case and never
        // the fragment_mine_bind case below, even though one name is a prefix of the other.
        case  LAYOUT_FRAGMENTMINE: {
          if ("layout/fragment_mine_0".equals(tag)) {
            return new FragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINEBIND: {
          if ("layout/fragment_mine_bind_0".equals(tag)) {
            return new FragmentMineBindBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine_bind is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINEDESC: {
          if ("layout/fragment_mine_desc_0".equals(tag)) {
            return new FragmentMineDescBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine_desc is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINEHOBBY: {
          if ("layout/fragment_mine_hobby_0".equals(tag)) {
            return new FragmentMineHobbyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine_hobby is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINENICKNAME: {
          if ("layout/fragment_mine_nickname_0".equals(tag)) {
            return new FragmentMineNicknameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine_nickname is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINEOPINION: {
          if ("layout/fragment_mine_opinion_0".equals(tag)) {
            return new FragmentMineOpinionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine_opinion is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINEPOST: {
          if ("layout/fragment_mine_post_0".equals(tag)) {
            return new FragmentMinePostBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine_post is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINESECT: {
          if ("layout/fragment_mine_sect_0".equals(tag)) {
            return new FragmentMineSectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine_sect is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPOSTRECOVERY: {
          if ("layout/fragment_postrecovery_0".equals(tag)) {
            return new FragmentPostrecoveryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_postrecovery is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREGISTER: {
          if ("layout/fragment_register_0".equals(tag)) {
            return new FragmentRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_register is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCH: {
          if ("layout/fragment_search_0".equals(tag)) {
            return new FragmentSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCHINFO: {
          if ("layout/fragment_search_info_0".equals(tag)) {
            return new FragmentSearchInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSECTINFO: {
          if ("layout/fragment_sect_info_0".equals(tag)) {
            return new FragmentSectInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sect_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSECTPUBLISH: {
          if ("layout/fragment_sect_publish_0".equals(tag)) {
            return new FragmentSectPublishBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sect_publish is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSECTREPORT: {
          if ("layout/fragment_sect_report_0".equals(tag)) {
            return new FragmentSectReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sect_report is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSYSTEMMESSAGE: {
          if ("layout/fragment_system_message_0".equals(tag)) {
            return new FragmentSystemMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_system_message is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSER: {
          if ("layout/fragment_user_0".equals(tag)) {
            return new FragmentUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWEB: {
          if ("layout/fragment_web_0".equals(tag)) {
            return new FragmentWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_web is invalid. Received: " + tag);
        }
        // From here on the cases cover include_* layouts and then item_* row layouts; the
        // check-then-construct pattern is the same as for the screens above.
        case  LAYOUT_INCLUDELIST: {
          if ("layout/include_list_0".equals(tag)) {
            return new IncludeListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_list is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDELISTNOSWIPE: {
          if ("layout/include_list_no_swipe_0".equals(tag)) {
            return new IncludeListNoSwipeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_list_no_swipe is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEMINECHECK: {
          if ("layout/include_mine_check_0".equals(tag)) {
            return new IncludeMineCheckBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_mine_check is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEMINESECTHEADER: {
          if ("layout/include_mine_sect_header_0".equals(tag)) {
            return new IncludeMineSectHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_mine_sect_header is invalid. Received: " + tag);
        }
        // This binding's constructor takes a View array, so the single root view is wrapped in a
        // one-element array; the array overload of getDataBinder builds the same class from the
        // caller's array.
        case  LAYOUT_INCLUDERECYCLERVIEW: {
          if ("layout/include_recyclerview_0".equals(tag)) {
            return new IncludeRecyclerviewBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for include_recyclerview is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBANNER: {
          if ("layout/item_banner_0".equals(tag)) {
            return new ItemBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFACTION: {
          if ("layout/item_faction_0".equals(tag)) {
            return new ItemFactionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_faction is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOME: {
          if ("layout/item_home_0".equals(tag)) {
            return new ItemHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMETOPIC: {
          if ("layout/item_home_topic_0".equals(tag)) {
            return new ItemHomeTopicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_topic is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLIKE: {
          if ("layout/item_like_0".equals(tag)) {
            return new ItemLikeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_like is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMESSAGE: {
          if ("layout/item_message_0".equals(tag)) {
            return new ItemMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMINEPOST: {
          if ("layout/item_mine_post_0".equals(tag)) {
            return new ItemMinePostBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_mine_post is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMINESECT: {
          if ("layout/item_mine_sect_0".equals(tag)) {
            return new ItemMineSectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_mine_sect is invalid. Received: " + tag);
        }
        // Last case of the switch; a positive code with no case here would fall out of the switch
        // and return null like an unknown layout.
        case  LAYOUT_ITEMSYSTEMMSG: {
          if ("layout/item_system_msg_0".equals(tag)) {
            return new ItemSystemMsgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_system_msg is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP, since every case above
    // either returns a binding or throws.
    return null;
  }

  /**
   * Variant for layouts whose root is several views. The tag is taken from the first view only.
   * Only include_recyclerview is handled; any other known layout, such as fragment_login with code
   * 11, finds no case and returns null instead of throwing.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The null and empty checks come before views[0] is read, so an empty array returns null
    // instead of raising an index error.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same dense-code lookup as the single-view method; 0 again means the layout is not handled
    // here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] has to carry the tag; the other views in the array are passed to the
      // constructor unchecked.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_INCLUDERECYCLERVIEW: {
          if ("layout/include_recyclerview_0".equals(tag)) {
            return new IncludeRecyclerviewBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for include_recyclerview is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root tag string to its layout resource id. For example,
   * "layout/item_home_0" gives R.layout.item_home. A null tag or an unknown string gives 0, which
   * callers can read as "not handled here".
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning early avoids passing a null key to the HashMap lookup and keeps null handled the
    // same way as an unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check must come before unboxing, because a map miss returns a null Integer and
    // unboxing it directly would throw a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a numeric binding-variable id into its name, for example 3 gives "click" and 8 gives
   * "viewmodel"; an id outside 0 to 8 gives null, because SparseArray.get returns null for a
   * missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list on each call holding three further mappers, in the order added: the base
   * adapters mapper, the com.chad.library mapper and the com.personal.core mapper. These cover
   * layouts and variable ids that the tables in this class do not contain.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 3 matches the number of adds below, so the list does not resize.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.personal.core.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class for the variable-name table. Its static block runs the first time sKeys is used,
   * so the table is built only when convertBrIdToString is first called.
   */
  private static class InnerBrLookup {
    /**
     * Nine entries: id 0 and the eight variable names; 9 is the starting capacity, not a limit.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(9);

    static {
      // Id 0 maps to "_all"; ids 1 to 8 follow the names in alphabetical order, so adding a name
      // in the middle shifts every id after it.
      sKeys.put(0, "_all");
      sKeys.put(1, "bean");
      sKeys.put(2, "cacheData");
      sKeys.put(3, "click");
      sKeys.put(4, "clickHandle");
      sKeys.put(5, "detailResponse");
      sKeys.put(6, "mineResult");
      sKeys.put(7, "versionName");
      sKeys.put(8, "viewmodel");
    }
  }

  /**
   * Holder class for the tag-to-layout table used only by getLayoutId, built on first use. Each
   * key must be exactly the string that the matching getDataBinder case compares against, or a tag
   * accepted there would map to 0 here.
   */
  private static class InnerLayoutIdLookup {
    /**
     * 45 is the starting capacity, equal to the number of layouts; the HashMap grows as needed
     * past its load factor, so the value only affects resizing.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(45);

    static {
      // The values are the same R.layout ids used as keys in INTERNAL_LAYOUT_ID_LOOKUP, written
      // here with the fully qualified class name, so the two tables together map a tag to a local
      // code in two steps.
      sKeys.put("layout/activity_main_0", com.personal.forum.R.layout.activity_main);
      sKeys.put("layout/activity_welcome_0", com.personal.forum.R.layout.activity_welcome);
      sKeys.put("layout/banner_home_list_0", com.personal.forum.R.layout.banner_home_list);
      sKeys.put("layout/fragment_dect_list_0", com.personal.forum.R.layout.fragment_dect_list);
      sKeys.put("layout/fragment_gangmanage_0", com.personal.forum.R.layout.fragment_gangmanage);
      sKeys.put("layout/fragment_gangrules_0", com.personal.forum.R.layout.fragment_gangrules);
      sKeys.put("layout/fragment_home_0", com.personal.forum.R.layout.fragment_home);
      sKeys.put("layout/fragment_home_list_0", com.personal.forum.R.layout.fragment_home_list);
      sKeys.put("layout/fragment_jianghu_0", com.personal.forum.R.layout.fragment_jianghu);
      sKeys.put("layout/fragment_like_0", com.personal.forum.R.layout.fragment_like);
      sKeys.put("layout/fragment_login_0", com.personal.forum.R.layout.fragment_login);
      sKeys.put("layout/fragment_main_0", com.personal.forum.R.layout.fragment_main);
      sKeys.put("layout/fragment_message_0", com.personal.forum.R.layout.fragment_message);
      sKeys.put("layout/fragment_mine_0", com.personal.forum.R.layout.fragment_mine);
      sKeys.put("layout/fragment_mine_bind_0", com.personal.forum.R.layout.fragment_mine_bind);
      sKeys.put("layout/fragment_mine_desc_0", com.personal.forum.R.layout.fragment_mine_desc);
      sKeys.put("layout/fragment_mine_hobby_0", com.personal.forum.R.layout.fragment_mine_hobby);
      sKeys.put("layout/fragment_mine_nickname_0", com.personal.forum.R.layout.fragment_mine_nickname);
      sKeys.put("layout/fragment_mine_opinion_0", com.personal.forum.R.layout.fragment_mine_opinion);
      sKeys.put("layout/fragment_mine_post_0", com.personal.forum.R.layout.fragment_mine_post);
      sKeys.put("layout/fragment_mine_sect_0", com.personal.forum.R.layout.fragment_mine_sect);
      sKeys.put("layout/fragment_postrecovery_0", com.personal.forum.R.layout.fragment_postrecovery);
      sKeys.put("layout/fragment_register_0", com.personal.forum.R.layout.fragment_register);
      sKeys.put("layout/fragment_search_0", com.personal.forum.R.layout.fragment_search);
      sKeys.put("layout/fragment_search_info_0", com.personal.forum.R.layout.fragment_search_info);
      sKeys.put("layout/fragment_sect_info_0", com.personal.forum.R.layout.fragment_sect_info);
      sKeys.put("layout/fragment_sect_publish_0", com.personal.forum.R.layout.fragment_sect_publish);
      sKeys.put("layout/fragment_sect_report_0", com.personal.forum.R.layout.fragment_sect_report);
      sKeys.put("layout/fragment_system_message_0", com.personal.forum.R.layout.fragment_system_message);
      sKeys.put("layout/fragment_user_0", com.personal.forum.R.layout.fragment_user);
      sKeys.put("layout/fragment_web_0", com.personal.forum.R.layout.fragment_web);
      sKeys.put("layout/include_list_0", com.personal.forum.R.layout.include_list);
      sKeys.put("layout/include_list_no_swipe_0", com.personal.forum.R.layout.include_list_no_swipe);
      sKeys.put("layout/include_mine_check_0", com.personal.forum.R.layout.include_mine_check);
      sKeys.put("layout/include_mine_sect_header_0", com.personal.forum.R.layout.include_mine_sect_header);
      sKeys.put("layout/include_recyclerview_0", com.personal.forum.R.layout.include_recyclerview);
      sKeys.put("layout/item_banner_0", com.personal.forum.R.layout.item_banner);
      sKeys.put("layout/item_faction_0", com.personal.forum.R.layout.item_faction);
      sKeys.put("layout/item_home_0", com.personal.forum.R.layout.item_home);
      sKeys.put("layout/item_home_topic_0", com.personal.forum.R.layout.item_home_topic);
      sKeys.put("layout/item_like_0", com.personal.forum.R.layout.item_like);
      sKeys.put("layout/item_message_0", com.personal.forum.R.layout.item_message);
      sKeys.put("layout/item_mine_post_0", com.personal.forum.R.layout.item_mine_post);
      sKeys.put("layout/item_mine_sect_0", com.personal.forum.R.layout.item_mine_sect);
      // Last of the 45 entries, one for each layout constant; with no duplicate keys, the map size
      // equals the number of layouts this mapper binds.
      sKeys.put("layout/item_system_msg_0", com.personal.forum.R.layout.item_system_msg);
    }
  }
}
