/*
 * Flattens a patient summary into one list of rows for a RecyclerView. The list is built once in
 * the constructor, so later changes to the summary object are not shown. Each row pairs an
 * optional group title resource with three entries (title, value and date), and binding fills or
 * hides the views of cell_patient_lab from that pair.
 */
package care.photon.photonplus.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import care.photon.photonplus.R
import care.photon.photonplus.models.api.responses.SummaryFragmentModel
import care.photon.photonplus.util.quickFormatDate

/**
 * The patient summary as rows of cell_patient_lab: the latest vital signs, the latest labs and the
 * recent studies, each group under its title. A row is its title, value and date.
 */
class PatientSummaryAdapter(summary: SummaryFragmentModel?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Only a group's first item carries the title, and an empty group adds no rows. Example: 2
     * vitals, 0 labs and 1 study give 3 rows titled vital_signs, none and studies; a null summary
     * gives 0 rows.
     */
    private val rows = listOf(
        R.string.vital_signs to summary?.vitals.orEmpty().map { listOf(it.name, it.value, it.dateTaken) },
        R.string.labs to summary?.labs.orEmpty().map { listOf(it.refRange, "${it.value} ${it.units}", it.dateTaken) },
        R.string.studies to summary?.studies.orEmpty().map { listOf(it.name, null, it.dateOrdered) }
    ).flatMap { (group, items) -> items.mapIndexed { i, row -> (if (i == 0) group else null) to row } }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.cell_patient_lab, parent, false)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val (group, row) = rows[position]
        with(holder.itemView) {
            // Visibility is set both ways on each bind because holders are recycled.
            findViewById<TextView>(R.id.group_title).apply { isVisible = group != null; group?.let { setText(it) } }
            findViewById<TextView>(R.id.title).text = row[0]
            findViewById<TextView>(R.id.detail).text = row[2].quickFormatDate()
            findViewById<TextView>(R.id.single_value).apply { isVisible = row[1] != null; text = row[1] }
        }
    }

    override fun getItemCount() = rows.size
}
