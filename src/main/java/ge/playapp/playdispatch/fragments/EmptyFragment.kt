/*
 * Inflates fragment_empty through data binding and returns its root view, with no other behaviour.
 */
package ge.playapp.playdispatch.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment

import ge.playapp.playdispatch.R
import ge.playapp.playdispatch.databinding.FragmentEmptyBinding

class EmptyFragment : Fragment() {

    /**
     * Set in onCreateView; reading it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentEmptyBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_empty, container, false)
        return binding.root
    }
}
