/*
 * Adapts a list of Type to a spinner, showing each type's English name. getView builds the row of
 * the closed spinner, and getDropDownView builds each row of the open list.
 */
package ge.playapp.playdispatch.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter

import ge.playapp.playdispatch.classes.Type
import ge.playapp.playdispatch.databinding.VehicleTypeDropdownItemBinding
import ge.playapp.playdispatch.databinding.VehicleTypeItemBinding

/**
 * The vehicle type spinner: each Type shows its English name, closed (vehicle_type_item) and in
 * the open list (vehicle_type_dropdown_item).
 */
class VehicleTypeAdapter(context: Context, types: List<Type>) : ArrayAdapter<Type>(context, 0, types) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val binding = VehicleTypeItemBinding.inflate(LayoutInflater.from(context), parent, false)
        // A null item or name leaves the text null, which a TextView shows as empty.
        // getDropDownView below does the same.
        binding.vehicleTypeName.text = getItem(position)?.name?.nameEn
        return binding.root
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val binding = VehicleTypeDropdownItemBinding.inflate(LayoutInflater.from(context), parent, false)
        binding.vehicleTypeName.text = getItem(position)?.name?.nameEn
        return binding.root
    }
}
