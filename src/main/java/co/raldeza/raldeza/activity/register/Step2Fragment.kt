/*
 * Shows a registration step where the user picks at most three interests from nine tappable tiles
 * and ticks a terms checkbox, while the terms row opens a web view with the usage text. The chosen
 * interests and the checkbox state live in the companion object, not in the fragment, so they
 * outlast this view and any single instance. onCreateView picks the layout by language.
 * onViewCreated binds the views, restores tile highlights from the shared list, then installs
 * listeners that keep each tile's selected flag and the list in step.
 */
package co.raldeza.raldeza.activity.register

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

class Step2Fragment : Fragment() {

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
     * Scratch index shared by every tile listener; it holds the index of the last interest removed
     * and is not read anywhere else.
     */
    var positions: Int = 0

    override fun onCreateView(
        inflater: LayoutInflater, parent: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Both layouts must define every id looked up in onViewCreated, because the lateinit
        // fields there are bound from whichever layout was inflated.
        val layoutId =
            if (Utility.getIsAr()) R.layout.step_2_layout_ar else R.layout.step_2_layout
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(layoutId, parent, false)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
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

        // The "value" extra is how WebViewActivity is told which page to show; here it is "usage".
        terms.setOnClickListener {
            val intent = Intent(activity, WebViewActivity::class.java)
            intent.putExtra("value", "usage")
            startActivity(intent)
        }
        // Re-highlights tiles for interests already in the shared list, so reopening the step
        // shows earlier picks. The uppercase comparison ignores case, so "Foodie" and "foodie"
        // both select foodieLyn.
        for (interest in interests) {
            if (interest.toUpperCase() == "FOODIE")
                foodieLyn.isSelected = true
            if (interest.toUpperCase() == "SOCIAL_MEDIA")
                socialLyn.isSelected = true
            if (interest.toUpperCase() == "TECHNOLOGY")
                TechLyn.isSelected = true
            if (interest.toUpperCase() == "TRAVEL")
                travelLyn.isSelected = true
            if (interest.toUpperCase() == "SHOPPING")
                shoppingLyn.isSelected = true
            if (interest.toUpperCase() == "GYM")
                GymLyn.isSelected = true
            if (interest.toUpperCase() == "SPORTS")
                SportLyn.isSelected = true
            if (interest.toUpperCase() == "CARS")
                CarsLyn.isSelected = true
            if (interest.toUpperCase() == "GAMES")
                GamesLyn.isSelected = true
        }

        // Mirrors each toggle into the companion's checkValue, so the agreement state is kept
        // outside this view.
        checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
            checkValue = isChecked
        }

        // At most three interests can be selected at a time
        foodieLyn.setOnClickListener {
            // The tile's isSelected flag decides whether this tap removes or adds the key.
            // Deselecting finds the key's index in interests and removes that entry. Selecting
            // adds the key only while fewer than three are held, so with ["foodie","gym","cars"] a
            // tap on an unselected tile changes neither the list nor the tile.
            if (foodieLyn.isSelected) {
                foodieLyn.isSelected = false
                positions = interests.indexOf("foodie")
                interests.removeAt(positions)
            } else {
                if (interests.size < 3) {
                    foodieLyn.isSelected = true
                    interests.add("foodie")
                }
            }
        }
        // Same toggle as the foodie tile, with key "social_media". Each tile's key must equal,
        // ignoring case, the string the restore loop above checks for that tile.
        socialLyn.setOnClickListener {
            if (socialLyn.isSelected) {
                socialLyn.isSelected = false
                positions = interests.indexOf("social_media")
                interests.removeAt(positions)
            } else {
                if (interests.size < 3) {
                    socialLyn.isSelected = true
                    interests.add("social_media")
                }
            }
        }
        TechLyn.setOnClickListener {
            if (TechLyn.isSelected) {
                TechLyn.isSelected = false
                positions = interests.indexOf("technology")
                interests.removeAt(positions)
            } else {
                if (interests.size < 3) {
                    TechLyn.isSelected = true
                    interests.add("technology")
                }
            }
        }
        travelLyn.setOnClickListener {
            if (travelLyn.isSelected) {
                travelLyn.isSelected = false
                positions = interests.indexOf("travel")
                interests.removeAt(positions)
            } else {
                if (interests.size < 3) {
                    travelLyn.isSelected = true
                    interests.add("travel")
                }
            }
        }
        shoppingLyn.setOnClickListener {
            if (shoppingLyn.isSelected) {
                shoppingLyn.isSelected = false
                positions = interests.indexOf("shopping")
                interests.removeAt(positions)
            } else {
                if (interests.size < 3) {
                    shoppingLyn.isSelected = true
                    interests.add("shopping")
                }
            }
        }
        GymLyn.setOnClickListener {
            if (GymLyn.isSelected) {
                GymLyn.isSelected = false
                positions = interests.indexOf("gym")
                interests.removeAt(positions)
            } else {
                if (interests.size < 3) {
                    GymLyn.isSelected = true
                    interests.add("gym")
                }
            }
        }
        SportLyn.setOnClickListener {
            if (SportLyn.isSelected) {
                SportLyn.isSelected = false
                positions = interests.indexOf("sports")
                interests.removeAt(positions)
            } else {
                if (interests.size < 3) {
                    SportLyn.isSelected = true
                    interests.add("sports")
                }
            }
        }
        CarsLyn.setOnClickListener {
            if (CarsLyn.isSelected) {
                CarsLyn.isSelected = false
                positions = interests.indexOf("cars")
                interests.removeAt(positions)
            } else {
                if (interests.size < 3) {
                    CarsLyn.isSelected = true
                    interests.add("cars")
                }
            }
        }
        // Last tile in the set, with key "games". A new tile needs a field, a view lookup, a
        // restore check and a listener like this one.
        GamesLyn.setOnClickListener {
            if (GamesLyn.isSelected) {
                GamesLyn.isSelected = false
                positions = interests.indexOf("games")
                interests.removeAt(positions)
            } else {
                if (interests.size < 3) {
                    GamesLyn.isSelected = true
                    interests.add("games")
                }
            }
        }

    }

    /**
     * Static state shared by every instance of this fragment. Nothing in this class clears
     * interests, so earlier picks survive fragment recreation.
     */
    companion object {

        var checkValue = false
        /**
         * Holds lowercase interest keys in tap order, and never more than three added by the
         * tiles' listeners.
         */
        var interests = mutableListOf<String>()
        lateinit var fragment: Step2Fragment

        /**
         * Each call replaces the stored fragment with the new one. Reading fragment before the
         * first call throws UninitializedPropertyAccessException.
         */
        fun newInstance(): Step2Fragment {
            fragment = Step2Fragment()
            return fragment
        }
    }
}
