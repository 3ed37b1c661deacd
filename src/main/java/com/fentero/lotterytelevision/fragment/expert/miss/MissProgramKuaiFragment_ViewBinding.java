/*
 * Connects one MissProgramKuaiFragment to the views of an inflated layout and later releases them.
 * The constructor looks up 62 views by resource id under a given root view and stores each in a
 * matching field of the fragment. unbind clears the same 62 fields and the stored fragment
 * reference. The fragment must be bound before it reads any of these fields, and unbind may run
 * only once per binding. Any view field added to the fragment has to be added in both places, or
 * it will either stay null or keep holding a stale view.
 */
package com.fentero.lotterytelevision.fragment.expert.miss;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentero.lotterytelevision.R;

/**
 * Implements the butterknife Unbinder interface, so the fragment can hold this object as an
 * Unbinder and release its views later without knowing this concrete class.
 */
public class MissProgramKuaiFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled; it is non-null from construction until the first unbind
   * call, and unbind uses a null value here to detect a second call.
   */
  private MissProgramKuaiFragment target;

  /**
   * The annotation marks the constructor for use on the main thread only, where views are created
   * and may be touched.
   */
  @UiThread
  public MissProgramKuaiFragment_ViewBinding(MissProgramKuaiFragment target, View source) {
    // The fragment is stored before any lookup, so even if a later lookup throws, this binding
    // already refers to the fragment.
    this.target = target;

    // Each lookup searches the source hierarchy for the id and casts the result. The quoted text
    // names the field in the IllegalStateException that butterknife throws when the id is absent
    // or the view has another type. Lookups run top to bottom, so one failure leaves every later
    // field unassigned.
    target.tvNameOne = Utils.findRequiredViewAsType(source, R.id.tv_name_one, "field 'tvNameOne'", TextView.class);
    // The second name view is bound before the first group's number, current and max views; this
    // order has no effect, since each lookup is independent of the others.
    target.tvNameTwo = Utils.findRequiredViewAsType(source, R.id.tv_name_two, "field 'tvNameTwo'", TextView.class);
    target.tvTwoNumberTop = Utils.findRequiredViewAsType(source, R.id.tv_two_number_top, "field 'tvTwoNumberTop'", TextView.class);
    target.tvTwoCurrentTop = Utils.findRequiredViewAsType(source, R.id.tv_two_current_top, "field 'tvTwoCurrentTop'", TextView.class);
    target.tvTwoMaxTop = Utils.findRequiredViewAsType(source, R.id.tv_two_max_top, "field 'tvTwoMaxTop'", TextView.class);
    target.tvTwoNumberBottom = Utils.findRequiredViewAsType(source, R.id.tv_two_number_bottom, "field 'tvTwoNumberBottom'", TextView.class);
    target.tvTwoCurrentBottom = Utils.findRequiredViewAsType(source, R.id.tv_two_current_bottom, "field 'tvTwoCurrentBottom'", TextView.class);
    target.tvTwoMaxBottom = Utils.findRequiredViewAsType(source, R.id.tv_two_max_bottom, "field 'tvTwoMaxBottom'", TextView.class);
    // The first group sets the pattern repeated for groups three to six: a number, a current and a
    // max view for a top row, then the same three for a bottom row.
    target.tvOneNumberTop = Utils.findRequiredViewAsType(source, R.id.tv_one_number_top, "field 'tvOneNumberTop'", TextView.class);
    target.tvOneCurrentTop = Utils.findRequiredViewAsType(source, R.id.tv_one_current_top, "field 'tvOneCurrentTop'", TextView.class);
    target.tvOneMaxTop = Utils.findRequiredViewAsType(source, R.id.tv_one_max_top, "field 'tvOneMaxTop'", TextView.class);
    target.tvOneNumberBottom = Utils.findRequiredViewAsType(source, R.id.tv_one_number_bottom, "field 'tvOneNumberBottom'", TextView.class);
    target.tvOneCurrentBottom = Utils.findRequiredViewAsType(source, R.id.tv_one_current_bottom, "field 'tvOneCurrentBottom'", TextView.class);
    target.tvOneMaxBottom = Utils.findRequiredViewAsType(source, R.id.tv_one_max_bottom, "field 'tvOneMaxBottom'", TextView.class);
    // Groups three to six each bind their name view first, then their six row views, in the same
    // top-then-bottom order.
    target.tvNameThree = Utils.findRequiredViewAsType(source, R.id.tv_name_three, "field 'tvNameThree'", TextView.class);
    target.tvThreeNumberTop = Utils.findRequiredViewAsType(source, R.id.tv_three_number_top, "field 'tvThreeNumberTop'", TextView.class);
    target.tvThreeCurrentTop = Utils.findRequiredViewAsType(source, R.id.tv_three_current_top, "field 'tvThreeCurrentTop'", TextView.class);
    target.tvThreeMaxTop = Utils.findRequiredViewAsType(source, R.id.tv_three_max_top, "field 'tvThreeMaxTop'", TextView.class);
    target.tvThreeNumberBottom = Utils.findRequiredViewAsType(source, R.id.tv_three_number_bottom, "field 'tvThreeNumberBottom'", TextView.class);
    target.tvThreeCurrentBottom = Utils.findRequiredViewAsType(source, R.id.tv_three_current_bottom, "field 'tvThreeCurrentBottom'", TextView.class);
    target.tvThreeMaxBottom = Utils.findRequiredViewAsType(source, R.id.tv_three_max_bottom, "field 'tvThreeMaxBottom'", TextView.class);
    target.tvNameFour = Utils.findRequiredViewAsType(source, R.id.tv_name_four, "field 'tvNameFour'", TextView.class);
    target.tvFourNumberTop = Utils.findRequiredViewAsType(source, R.id.tv_four_number_top, "field 'tvFourNumberTop'", TextView.class);
    target.tvFourCurrentTop = Utils.findRequiredViewAsType(source, R.id.tv_four_current_top, "field 'tvFourCurrentTop'", TextView.class);
    target.tvFourMaxTop = Utils.findRequiredViewAsType(source, R.id.tv_four_max_top, "field 'tvFourMaxTop'", TextView.class);
    target.tvFourNumberBottom = Utils.findRequiredViewAsType(source, R.id.tv_four_number_bottom, "field 'tvFourNumberBottom'", TextView.class);
    target.tvFourCurrentBottom = Utils.findRequiredViewAsType(source, R.id.tv_four_current_bottom, "field 'tvFourCurrentBottom'", TextView.class);
    target.tvFourMaxBottom = Utils.findRequiredViewAsType(source, R.id.tv_four_max_bottom, "field 'tvFourMaxBottom'", TextView.class);
    target.tvNameFive = Utils.findRequiredViewAsType(source, R.id.tv_name_five, "field 'tvNameFive'", TextView.class);
    target.tvFiveNumberTop = Utils.findRequiredViewAsType(source, R.id.tv_five_number_top, "field 'tvFiveNumberTop'", TextView.class);
    target.tvFiveCurrentTop = Utils.findRequiredViewAsType(source, R.id.tv_five_current_top, "field 'tvFiveCurrentTop'", TextView.class);
    target.tvFiveMaxTop = Utils.findRequiredViewAsType(source, R.id.tv_five_max_top, "field 'tvFiveMaxTop'", TextView.class);
    target.tvFiveNumberBottom = Utils.findRequiredViewAsType(source, R.id.tv_five_number_bottom, "field 'tvFiveNumberBottom'", TextView.class);
    target.tvFiveCurrentBottom = Utils.findRequiredViewAsType(source, R.id.tv_five_current_bottom, "field 'tvFiveCurrentBottom'", TextView.class);
    target.tvFiveMaxBottom = Utils.findRequiredViewAsType(source, R.id.tv_five_max_bottom, "field 'tvFiveMaxBottom'", TextView.class);
    target.tvNameSix = Utils.findRequiredViewAsType(source, R.id.tv_name_six, "field 'tvNameSix'", TextView.class);
    target.tvSixNumberTop = Utils.findRequiredViewAsType(source, R.id.tv_six_number_top, "field 'tvSixNumberTop'", TextView.class);
    target.tvSixCurrentTop = Utils.findRequiredViewAsType(source, R.id.tv_six_current_top, "field 'tvSixCurrentTop'", TextView.class);
    target.tvSixMaxTop = Utils.findRequiredViewAsType(source, R.id.tv_six_max_top, "field 'tvSixMaxTop'", TextView.class);
    target.tvSixNumberBottom = Utils.findRequiredViewAsType(source, R.id.tv_six_number_bottom, "field 'tvSixNumberBottom'", TextView.class);
    target.tvSixCurrentBottom = Utils.findRequiredViewAsType(source, R.id.tv_six_current_bottom, "field 'tvSixCurrentBottom'", TextView.class);
    target.tvSixMaxBottom = Utils.findRequiredViewAsType(source, R.id.tv_six_max_bottom, "field 'tvSixMaxBottom'", TextView.class);
    // This is the only view bound as an ImageView; if the layout put a TextView at this id, the
    // cast check would fail here.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    // These views form a separate single row with name, number, current, max and value fields,
    // plus currentValue and tvFormName, which do not follow the numbered group pattern.
    target.tvFirstName = Utils.findRequiredViewAsType(source, R.id.tv_first_name, "field 'tvFirstName'", TextView.class);
    target.tvFirstNumber = Utils.findRequiredViewAsType(source, R.id.tv_first_number, "field 'tvFirstNumber'", TextView.class);
    target.tvFirstCurrent = Utils.findRequiredViewAsType(source, R.id.tv_first_current, "field 'tvFirstCurrent'", TextView.class);
    target.tvFirstMax = Utils.findRequiredViewAsType(source, R.id.tv_first_max, "field 'tvFirstMax'", TextView.class);
    target.currentValue = Utils.findRequiredViewAsType(source, R.id.current_value, "field 'currentValue'", TextView.class);
    target.tvFirstValue = Utils.findRequiredViewAsType(source, R.id.tv_first_value, "field 'tvFirstValue'", TextView.class);
    target.tvFormName = Utils.findRequiredViewAsType(source, R.id.tv_form_name, "field 'tvFormName'", TextView.class);
    // The value views for groups one to six are bound last, as top and bottom pairs, apart from
    // the rest of each group's views.
    target.tvOneValueTop = Utils.findRequiredViewAsType(source, R.id.tv_one_value_top, "field 'tvOneValueTop'", TextView.class);
    target.tvOneValueBottom = Utils.findRequiredViewAsType(source, R.id.tv_one_value_bottom, "field 'tvOneValueBottom'", TextView.class);
    target.tvTwoValueTop = Utils.findRequiredViewAsType(source, R.id.tv_two_value_top, "field 'tvTwoValueTop'", TextView.class);
    target.tvTwoValueBottom = Utils.findRequiredViewAsType(source, R.id.tv_two_value_bottom, "field 'tvTwoValueBottom'", TextView.class);
    target.tvThreeValueTop = Utils.findRequiredViewAsType(source, R.id.tv_three_value_top, "field 'tvThreeValueTop'", TextView.class);
    target.tvThreeValueBottom = Utils.findRequiredViewAsType(source, R.id.tv_three_value_bottom, "field 'tvThreeValueBottom'", TextView.class);
    target.tvFourValueTop = Utils.findRequiredViewAsType(source, R.id.tv_four_value_top, "field 'tvFourValueTop'", TextView.class);
    target.tvFourValueBottom = Utils.findRequiredViewAsType(source, R.id.tv_four_value_bottom, "field 'tvFourValueBottom'", TextView.class);
    target.tvFiveValueTop = Utils.findRequiredViewAsType(source, R.id.tv_five_value_top, "field 'tvFiveValueTop'", TextView.class);
    target.tvFiveValueBottom = Utils.findRequiredViewAsType(source, R.id.tv_five_value_bottom, "field 'tvFiveValueBottom'", TextView.class);
    target.tvSixValueTop = Utils.findRequiredViewAsType(source, R.id.tv_six_value_top, "field 'tvSixValueTop'", TextView.class);
    target.tvSixValueBottom = Utils.findRequiredViewAsType(source, R.id.tv_six_value_bottom, "field 'tvSixValueBottom'", TextView.class);
  }

  /**
   * Overriding subclasses must call this method through super because of CallSuper; skipping it
   * would leave every field below still set.
   */
  @Override
  @CallSuper
  public void unbind() {
    // A local copy is needed because the field is set to null before the views are cleared, and
    // the clearing still needs the fragment.
    MissProgramKuaiFragment target = this.target;
    // A second call finds null and throws, so release happens at most once; callers must not call
    // unbind twice on the same binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared first, so the binding drops its link to the fragment even though the
    // fragment object itself lives on.
    this.target = null;

    // Each view field is set to null in the same order it was bound, so the fragment no longer
    // holds views after its view hierarchy is discarded and those views can be garbage collected.
    // Fragment code that reads these fields after unbind gets null.
    target.tvNameOne = null;
    target.tvNameTwo = null;
    target.tvTwoNumberTop = null;
    target.tvTwoCurrentTop = null;
    target.tvTwoMaxTop = null;
    target.tvTwoNumberBottom = null;
    target.tvTwoCurrentBottom = null;
    target.tvTwoMaxBottom = null;
    target.tvOneNumberTop = null;
    target.tvOneCurrentTop = null;
    target.tvOneMaxTop = null;
    target.tvOneNumberBottom = null;
    target.tvOneCurrentBottom = null;
    target.tvOneMaxBottom = null;
    target.tvNameThree = null;
    target.tvThreeNumberTop = null;
    target.tvThreeCurrentTop = null;
    target.tvThreeMaxTop = null;
    target.tvThreeNumberBottom = null;
    target.tvThreeCurrentBottom = null;
    target.tvThreeMaxBottom = null;
    target.tvNameFour = null;
    target.tvFourNumberTop = null;
    target.tvFourCurrentTop = null;
    target.tvFourMaxTop = null;
    target.tvFourNumberBottom = null;
    target.tvFourCurrentBottom = null;
    target.tvFourMaxBottom = null;
    target.tvNameFive = null;
    target.tvFiveNumberTop = null;
    target.tvFiveCurrentTop = null;
    target.tvFiveMaxTop = null;
    target.tvFiveNumberBottom = null;
    target.tvFiveCurrentBottom = null;
    target.tvFiveMaxBottom = null;
    target.tvNameSix = null;
    target.tvSixNumberTop = null;
    target.tvSixCurrentTop = null;
    target.tvSixMaxTop = null;
    target.tvSixNumberBottom = null;
    target.tvSixCurrentBottom = null;
    target.tvSixMaxBottom = null;
    // The image view is cleared like the text views; its type plays no part in unbinding.
    target.ivHead = null;
    target.tvFirstName = null;
    target.tvFirstNumber = null;
    target.tvFirstCurrent = null;
    target.tvFirstMax = null;
    target.currentValue = null;
    target.tvFirstValue = null;
    target.tvFormName = null;
    // The value view pairs are cleared last, matching their position in the constructor.
    target.tvOneValueTop = null;
    target.tvOneValueBottom = null;
    target.tvTwoValueTop = null;
    target.tvTwoValueBottom = null;
    target.tvThreeValueTop = null;
    target.tvThreeValueBottom = null;
    target.tvFourValueTop = null;
    target.tvFourValueBottom = null;
    target.tvFiveValueTop = null;
    target.tvFiveValueBottom = null;
    target.tvSixValueTop = null;
    target.tvSixValueBottom = null;
  }
}
