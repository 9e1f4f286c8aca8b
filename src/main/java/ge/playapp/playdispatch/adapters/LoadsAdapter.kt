/*
 * Binds each load of one status tab to an ItemLoadBinding row: id, shipper, pickup and delivery
 * addresses with dates, price and payment method. The status id picks a title, a colour and a
 * background drawable together, and a finished load shows the sync mark. A tap on a row goes to
 * the listener with the row's current position and the load. setLoads and setOnClickListener only
 * replace the stored values.
 */
package ge.playapp.playdispatch.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import ge.playapp.playdispatch.R
import ge.playapp.playdispatch.classes.Address
import ge.playapp.playdispatch.classes.Content
import ge.playapp.playdispatch.classes.LoadStatus
import ge.playapp.playdispatch.databinding.ItemLoadBinding

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The loads of one status tab, each drawn in its status colour. A finished load shows the sync mark
 * until the sync has sent it.
 */
class LoadsAdapter(private val context: Context) : RecyclerView.Adapter<LoadsAdapter.ViewHolder>() {
    private var loads: List<Content> = ArrayList()
    private var onClickListener: OnClickListener? = null
    /**
     * Locale.US keeps the pattern's year-month-day output in Western digits whatever the device
     * language is.
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)

    fun setLoads(loads: List<Content>) {
        this.loads = loads
    }

    fun setOnClickListener(onClickListener: OnClickListener) {
        this.onClickListener = onClickListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemLoadBinding.inflate(LayoutInflater.from(context), parent, false))
    }

    override fun getItemCount(): Int = loads.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = loads[position]
        val binding = holder.binding
        binding.loadId.text = item.loadId
        binding.loadName.text = item.customer.shipperName
        binding.loadFrom.text = addressText(item.pickupInfo.address)
        // Both dates are read as epoch milliseconds and formatted in the device's time zone.
        binding.loadFromDate.text = dateFormat.format(Date(item.pickupInfo.pickupDate))
        binding.loadTo.text = addressText(item.deliveryInfo.address)
        binding.loadToDate.text = dateFormat.format(Date(item.deliveryInfo.deliveryDate))
        // Always two decimals with a dot, so 1500.5 shows as 1500.50.
        binding.loadPrice.text = String.format(Locale.US, "%.2f", item.payment.price)
        binding.loadPriceTypeName.text = item.payment.paymentMethod.name

        // The when has no else branch, so each LoadStatus value must appear here; a status added
        // to the enum stops compiling until it gets its own triple.
        val (title, color, background) = when (LoadStatus.fromInt(item.status.id)) {
            LoadStatus.NEW -> Triple(R.string.new_status, R.color.load_item_new, R.drawable.load_item_new)
            LoadStatus.PICKED_UP -> Triple(R.string.picked_up, R.color.load_item_picked_ud, R.drawable.load_item_picked_up)
            LoadStatus.DELIVERED -> Triple(R.string.delivered, R.color.load_item_delivered, R.drawable.load_item_delivered)
            LoadStatus.ARCHIVED -> Triple(R.string.archived, R.color.load_item_archived, R.drawable.load_item_archived)
        }
        binding.loadStatus.text = context.getString(title)
        binding.loadStatus.setTextColor(ContextCompat.getColor(context, color))
        // The status colour tints both the status text and the divider view, and the drawable
        // styles the row's coloured strip.
        binding.view.setBackgroundColor(ContextCompat.getColor(context, color))
        binding.itemColorLinearLayout.background = ContextCompat.getDrawable(context, background)
        binding.loadItemSync.visibility = if (item.isFinished) View.VISIBLE else View.GONE

        binding.root.setOnClickListener {
            // bindingAdapterPosition is read at tap time, so it reflects moves made after binding;
            // for a row already removed it is RecyclerView.NO_POSITION, which is -1.
            onClickListener?.onClick(holder.bindingAdapterPosition, item)
        }
    }

    /**
     * Joins street, city and state with a comma after each of the first two, then a space and the
     * zip code.
     */
    private fun addressText(address: Address): String =
        "${address.streetAddress}, ${address.city}, ${address.state} ${address.zip}"

    class ViewHolder(val binding: ItemLoadBinding) : RecyclerView.ViewHolder(binding.root)

    interface OnClickListener {
        fun onClick(position: Int, item: Content)
    }
}
