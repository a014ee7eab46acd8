/*
 * Shows the manufacturer step as a single list: position 0 is the shared header, and positions 1
 * onward are the manufacturers shifted by one. Each view type is the layout resource id itself, so
 * onCreateViewHolder can inflate it directly. submitList replaces the whole list and redraws every
 * row.
 */
package manufacturer

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.cysalia.professional.R
import com.cysalia.professional.catalog.interchange.data.remote.model.InterchangeManufacturer

import databinding.HeaderBinding

/**
 * The manufacturer step's list: a header row (step 2, the breadcrumbs from [breadCrumbs]), then
 * one row per manufacturer; a tap on one calls [onClick] with its code and name.
 */
class InterchangeManufacturerAdapter(
    private val breadCrumbs: () -> Array<String>,
    private val onClick: (String, String) -> Unit
) : RecyclerView.Adapter<InterchangeManufacturerAdapter.RowHolder>() {

    private var manufacturers: List<InterchangeManufacturer> = emptyList()

    class RowHolder(view: View) : RecyclerView.ViewHolder(view)

    fun submitList(list: List<InterchangeManufacturer>) {
        manufacturers = list
        notifyDataSetChanged()
    }

    /**
     * The extra 1 is the header row, so an empty list still shows one row and three manufacturers
     * give four.
     */
    override fun getItemCount(): Int = manufacturers.size + 1

    override fun getItemViewType(position: Int): Int =
        if (position == 0) R.layout.header else R.layout.interchange_manufacturer_item

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowHolder =
        RowHolder(LayoutInflater.from(parent.context).inflate(viewType, parent, false))

    override fun onBindViewHolder(holder: RowHolder, position: Int) {
        val context = holder.itemView.context
        if (position == 0) {
            // breadCrumbs is invoked on every bind, so the header always reads its source's
            // current value.
            val header = HeaderBinding.bind(holder.itemView)
            header.stepNumber.text = context.getString(R.string.interchange_step_number_format, 2)
            header.title.setText(R.string.interchange_select_manufacturer_header)
            header.subtitle.text =
                breadCrumbs().joinToString(context.getString(R.string.interchange_breadcrumb_separator))
        } else {
            // Position 1 shows manufacturers[0] and position 3 shows manufacturers[2]; the item
            // layout's root must be a TextView.
            val manufacturer = manufacturers[position - 1]
            (holder.itemView as TextView).text = manufacturer.name
            // The listener is set again on every bind, so a recycled row reports the manufacturer
            // it now shows.
            holder.itemView.setOnClickListener { onClick(manufacturer.code, manufacturer.name) }
        }
    }
}
