/*
 * Shows an interest picker for the profile update flow: it inflates an Arabic or default layout,
 * marks the tiles named in the interests loaded by Step1FragmentUpdateProfile, and then lets each
 * tile toggle its tag in the shared companion list. Tile selection and list contents are kept in
 * step by each click handler, and adding a tag is refused once the list holds three entries. A
 * terms checkbox writes its state to the companion flag checkValue, and the terms row opens
 * WebViewActivity.
 */
package co.raldeza.raldeza.activity.profile

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import co.raldeza.raldeza.R
import co.raldeza.raldeza.activity.WebViewActivity
import co.raldeza.raldeza.tools.Utility

/**
 * The list and flag the fragment edits live in the companion object, so other code can read them
 * without holding this instance, and they persist when the view or fragment is recreated.
 */
class Step2FragmentUpdateProfile : Fragment() {

    lateinit var checkBox: CheckBox
    lateinit var terms: RelativeLayout
    lateinit var foodieLyn: LinearLayout
    lateinit var socialLyn: LinearLayout
    lateinit var TechLyn: LinearLayout
    lateinit var travelLyn: LinearLayout
    lateinit var shoppingLyn: LinearLayout
    lateinit var GymLyn: LinearLayout
    lateinit var SportLyn: LinearLayout
    lateinit var CarsLyn: LinearLayout
    lateinit var GamesLyn: LinearLayout
    /**
     * Holds the index found by the most recent deselect lookup; it is only read on the line right
     * after it is set.
     */
    var positions: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Utility.getIsAr() picks step_2_layout_ar or step_2_layout; both layouts must define
        // every id looked up in onViewCreated.
        var rootView: View?
        val isAr = Utility.getIsAr()
        if (isAr) {
            rootView = inflater.inflate(
                R.layout.step_2_layout_ar, parent, false
            )
        } else {
            rootView = inflater.inflate(
                R.layout.step_2_layout, parent, false
            )
        }
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // All nine tiles, the checkbox and the terms row must be bound here before the listeners
        // below read them.
        checkBox = view.findViewById(R.id.checkbox)
        terms = view.findViewById(R.id.terms)
        foodieLyn = view.findViewById(R.id.foodieLyn)
        socialLyn = view.findViewById(R.id.socialLyn)
        TechLyn = view.findViewById(R.id.TechLyn)
        travelLyn = view.findViewById(R.id.travelLyn)
        shoppingLyn = view.findViewById(R.id.shoppingLyn)
        GymLyn = view.findViewById(R.id.GymLyn)
        SportLyn = view.findViewById(R.id.SportLyn)
        CarsLyn = view.findViewById(R.id.CarsLyn)
        GamesLyn = view.findViewById(R.id.GamesLyn)

        // Passes "value" = "usage" so WebViewActivity knows which page to open.
        terms.setOnClickListener {
            val intent = Intent(activity, WebViewActivity::class.java)
            intent.putExtra("value", "usage")
            startActivity(intent)
        }

        // Assigning the loaded list makes interests the same list object as usersData.interests,
        // so later adds and removes change that list too. When it is null, whatever the companion
        // list held before is kept.
        if (Step1FragmentUpdateProfile.usersData.interests != null) {
            interests = Step1FragmentUpdateProfile.usersData.interests
        }
        // Matching upper-cases each entry, so a loaded "Foodie" or "foodie" both select foodieLyn.
        // Entries that match no tag select nothing but stay in the list and still count toward the
        // limit of three.
        for (s in interests) {
            if (s.toUpperCase().equals("FOODIE")) {
                foodieLyn.isSelected = true
            }

            if (s.toUpperCase().equals("SOCIAL_MEDIA")) {
                socialLyn.isSelected = true
            }

            if (s.toUpperCase().equals("TECHNOLOGY")) {
                TechLyn.isSelected = true
            }

            if (s.toUpperCase().equals("TRAVEL")) {
                travelLyn.isSelected = true
            }

            if (s.toUpperCase().equals("SHOPPING")) {
                shoppingLyn.isSelected = true
            }

            if (s.toUpperCase().equals("GYM")) {
                GymLyn.isSelected = true
            }

            if (s.toUpperCase().equals("SPORTS")) {
                SportLyn.isSelected = true
            }

            if (s.toUpperCase().equals("CARS")) {
                CarsLyn.isSelected = true
            }

            if (s.toUpperCase().equals("GAMES")) {
                GamesLyn.isSelected = true
            }
        }

        // Only records the user's choice; the checkbox itself is not set from checkValue when the
        // view is created.
        checkBox.setOnCheckedChangeListener { _, b ->
            checkValue = b
        }

        // Each item toggles its interest; at most three can be selected at once
        foodieLyn.setOnClickListener {

            if (foodieLyn.isSelected) {
                foodieLyn.isSelected = false
                // Deselecting looks up the key that the handler adds below, ignoring case, so
                // loaded entries in any case are found too.
                positions = indexOfInterest("foodie")
                interests.removeAt(positions)
            } else if (interests.size < 3) {
                foodieLyn.isSelected = true
                interests.add("foodie")
            }
        }

        socialLyn.setOnClickListener {
            if (socialLyn.isSelected) {
                socialLyn.isSelected = false
                positions = indexOfInterest("social_media")
                interests.removeAt(positions)
            } else if (interests.size < 3) {
                socialLyn.isSelected = true
                interests.add("social_media")
            }
        }

        TechLyn.setOnClickListener {
            if (TechLyn.isSelected) {
                TechLyn.isSelected = false
                positions = indexOfInterest("technology")
                interests.removeAt(positions)
            } else if (interests.size < 3) {
                TechLyn.isSelected = true
                interests.add("technology")

            }
        }

        travelLyn.setOnClickListener {
            if (travelLyn.isSelected) {
                travelLyn.isSelected = false
                positions = indexOfInterest("travel")
                interests.removeAt(positions)
            } else if (interests.size < 3) {
                travelLyn.isSelected = true
                interests.add("travel")

            }
        }

        shoppingLyn.setOnClickListener {
            if (shoppingLyn.isSelected) {
                shoppingLyn.isSelected = false
                positions = indexOfInterest("shopping")
                interests.removeAt(positions)
            } else if (interests.size < 3) {
                shoppingLyn.isSelected = true
                interests.add("shopping")

            }
        }

        GymLyn.setOnClickListener {
            if (GymLyn.isSelected) {
                GymLyn.isSelected = false
                positions = indexOfInterest("gym")
                interests.removeAt(positions)
            } else if (interests.size < 3) {
                GymLyn.isSelected = true
                interests.add("gym")

            }
        }

        SportLyn.setOnClickListener {
            if (SportLyn.isSelected) {
                SportLyn.isSelected = false
                positions = indexOfInterest("sports")
                interests.removeAt(positions)
            } else if (interests.size < 3) {
                SportLyn.isSelected = true
                interests.add("sports")

            }
        }

        CarsLyn.setOnClickListener {
            if (CarsLyn.isSelected) {
                CarsLyn.isSelected = false
                positions = indexOfInterest("cars")
                interests.removeAt(positions)
            } else if (interests.size < 3) {
                CarsLyn.isSelected = true
                interests.add("cars")

            }
        }

        GamesLyn.setOnClickListener {
            if (GamesLyn.isSelected) {
                GamesLyn.isSelected = false
                positions = indexOfInterest("games")
                interests.removeAt(positions)
            } else if (interests.size < 3) {
                GamesLyn.isSelected = true
                interests.add("games")

            }
        }

    }

    /**
     * Returns the index of the first entry equal to key ignoring case, or -1 when no entry
     * matches. Only the first match is found, so a duplicated tag loses just one copy per
     * deselect.
     */
    private fun indexOfInterest(key: String): Int =
        interests.indexOfFirst { it.equals(key, ignoreCase = true) }

    companion object {

        /**
         * Set by newInstance; each call replaces the stored reference with the new fragment.
         */
        lateinit var fragment: Step2FragmentUpdateProfile
        /**
         * The selected interest tags, shared by every instance and mutated directly by the click
         * handlers.
         */
        var interests: MutableList<String> = mutableListOf()
        /**
         * Mirrors the terms checkbox; it stays false until the user changes the box.
         */
        var checkValue: Boolean = false
        /**
         * Creates a fragment with no arguments and also stores it in fragment before returning it.
         */
        fun newInstance(): Step2FragmentUpdateProfile {
            fragment = Step2FragmentUpdateProfile()
            return fragment
        }

    }
}
