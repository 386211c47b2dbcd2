/*
 * Shows a possibly null list of specialty users as search results. Each row holder gets its own
 * user, the users just before and after it, the list size, and the SearchInterface passed in.
 */
package care.photon.photonplus.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import care.photon.photonplus.activities.RootActivity
import care.photon.photonplus.models.api.responses.beans.SpecialtyUser
import care.photon.photonplus.util.SearchInterface

class UserSearchResultAdapter(private val searchSet: List<SpecialtyUser>?, private val context: RootActivity, private val iface: SearchInterface) : RecyclerView.Adapter<UserSearchViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserSearchViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return UserSearchViewHolder(inflater, parent)
    }

    override fun onBindViewHolder(holder: UserSearchViewHolder, position: Int) {
        val userBean : SpecialtyUser? = if(searchSet != null){
            searchSet[position]
        } else {
            null
        }


        // The first row has no previous user, so prevBean is null at position 0.
        val prevBean : SpecialtyUser? = if(position != 0){
            searchSet?.get(position - 1)
        } else {
            null
        }

        // The last row, at size-1, has no next user. For example, with 4 results, position 3 gets
        // null while position 2 gets the user at index 3.
        val nextBean : SpecialtyUser? = if(position != (searchSet?.size ?: 0)-1){
            searchSet?.get(position + 1)
        } else {
            null
        }


        holder.bind(userBean, context, position, searchSet?.size, prevBean, nextBean, iface)
    }

    override fun getItemCount(): Int {
        return searchSet?.size ?: 0

    }

}
