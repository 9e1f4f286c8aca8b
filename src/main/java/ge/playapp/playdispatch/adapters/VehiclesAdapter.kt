/*
 * Binds each VehicleWrapper of a load to an ItemVehicleBinding row: make, model, year, VIN and
 * image count, with a highlighted background once validated. The status set through setStatus
 * decides whether the inspection button shows and whether it reads pickup or delivery. The button
 * and the whole row call the same listener. getNotValidatedVehicles reports the vehicles not yet
 * validated.
 */
package ge.playapp.playdispatch.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ge.playapp.playdispatch.R
import ge.playapp.playdispatch.classes.LoadStatus
import ge.playapp.playdispatch.classes.VehicleWrapper
import ge.playapp.playdispatch.databinding.ItemVehicleBinding

/**
 * The vehicles of a load with the state of their inspection. A tap on a vehicle goes to the
 * listener; the inspection button shows only while the load is new or picked up.
 */
class VehiclesAdapter : RecyclerView.Adapter<VehiclesAdapter.VehicleViewHolder>() {

    interface OnClickListener {
        fun onClick(item: VehicleWrapper)
    }

    private var vehicles: List<VehicleWrapper> = listOf()
    /**
     * Defaults to the new status, so until setStatus is called the rows offer a pickup inspection.
     */
    private var status = LoadStatus.NEW.id
    private var onClickListener: OnClickListener? = null

    fun setVehicles(vehicles: List<VehicleWrapper>) {
        this.vehicles = vehicles
    }

    fun setStatus(status: Int) {
        this.status = status
    }

    fun setOnClickListener(onClickListener: OnClickListener) {
        this.onClickListener = onClickListener
    }

    /**
     * Filters the list last passed to setVehicles; the result is empty when that list is empty or
     * every vehicle in it is validated.
     */
    fun getNotValidatedVehicles(): List<VehicleWrapper> = vehicles.filter { !it.validated }

    inner class VehicleViewHolder(val binding: ItemVehicleBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        VehicleViewHolder(ItemVehicleBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount() = vehicles.size

    override fun onBindViewHolder(holder: VehicleViewHolder, position: Int) {
        val item = vehicles[position]
        val binding = holder.binding
        val context = binding.root.context
        binding.vehicleModel.text = "${item.vehicle.make} ${item.vehicle.model} ${item.vehicle.year}"
        binding.vehicleVin.text = item.vehicle.vin
        binding.vehiclePhotos.text = "${context.getString(R.string.number_of_images)}: ${item.numberOfImages}"
        // Resource 0 clears the background, so a recycled row that showed a validated vehicle
        // loses the highlight when rebound to one that is not validated.
        binding.constraintLayout.setBackgroundResource(if (item.validated) R.drawable.valid_vehicle_item_drawable else 0)
        // The text is set inside also, so it changes only for the two visible cases; for any other
        // status the button is hidden and its old text stays.
        binding.vehicleInspection.visibility = when (status) {
            LoadStatus.NEW.id -> View.VISIBLE.also { binding.vehicleInspection.setText(R.string.start_pickup_inspection) }
            LoadStatus.PICKED_UP.id -> View.VISIBLE.also { binding.vehicleInspection.setText(R.string.start_delivery_inspection) }
            else -> View.GONE
        }
        binding.vehicleInspection.setOnClickListener { onClickListener?.onClick(item) }
        binding.root.setOnClickListener { onClickListener?.onClick(item) }
    }
}
