package find.my.phone.by.clapping.view.sale

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import find.my.phone.by.clapping.R

/** Shown once the sale offer's two rewarded ads are watched: thanks, and the day without ads is on. */
class SaleRewardThanksFragment : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext()).setTitle(R.string.rate_thanks).setMessage(R.string.sale_reward_thanks)
            .setPositiveButton(android.R.string.ok, null).create()
}
