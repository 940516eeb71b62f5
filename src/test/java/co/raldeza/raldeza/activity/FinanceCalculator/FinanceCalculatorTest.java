/*
 * Exercises the installment calculator in two hosts: MainActivity's Finance tab (financeFragment)
 * and FinanceCalculatorActivity opened with a car's price. Each provider row is read as its rate,
 * profit, total and monthly texts. The providers come from the splash, so every test starts the
 * app first. All asserted rows fit one rule. The rate is the per-period rate times the years,
 * profit is the financed amount times that rate, and the total is the financed amount plus profit.
 * The monthly figure is the total over the months, rounded to the nearest unit. The two providers
 * have 4.25 and 3.5 per period.
 */
package co.raldeza.raldeza.activity.FinanceCalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.raldeza.raldeza.R;
import co.raldeza.raldeza.Screens;
import co.raldeza.raldeza.activity.main.MainActivity;
import co.raldeza.raldeza.tools.Utility;
import co.raldeza.stub.BackendStub;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * The installment calculator, in MainActivity's Finance tab and opened for a car, with the finance
 * providers the splash keeps from the backend stand-in (order, then rate per period in %).
 */
@RunWith(RobolectricTestRunner.class)
public class FinanceCalculatorTest {
    /**
     * The toast text shown when the down payment exceeds the price.
     */
    private static final String TOO_HIGH = "Please input a lower value than the price of the car";
    private BackendStub backend;
    private Application app;

    @Before
    public void setUp() {
        backend = Screens.backend();
        app = RuntimeEnvironment.getApplication();
        Utility.getInstance().setDataBykeyValue(app, "appIntro", "true");
        Utility.getInstance().setDataBykeyValue(app, "AppLang", "En");
        // A new process starts the calculators' kept amounts and period afresh.
        financeFragment.Companion.setPreviousNumber("0");
        financeFragment.Companion.setPreviousNumberDown("0");
        financeFragment.Companion.setCurrentPeriod(1);
        // The activity's companion holds its own copies, reset the same way, since static values
        // would carry one test's amounts and period into the next.
        FinanceCalculatorActivity.Companion.setPreviousNumber("0");
        FinanceCalculatorActivity.Companion.setPreviousNumberDown("0");
        FinanceCalculatorActivity.Companion.setCurrentPeriod(1);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void financeTabShowsEachProvidersInstallmentAndRefusesADownPaymentAbovePrice() {
        financeFragment finance = openFinanceTab();
        finance.suggestedPrice.setText("10000");
        // The field formats with thousands separators as it is typed.
        assertEquals("10,000", finance.suggestedPrice.getText().toString());
        finance.downPay.setText("2000");
        // years holds the period buttons from one year up, so index 1 is two years, and selecting
        // one clears the others.
        finance.years.get(1).performClick();
        assertTrue(finance.years.get(1).isSelected());
        assertFalse(finance.years.get(0).isSelected());
        // 8000 financed over 2 years: rate, profit, total, monthly; the higher order first
        List<List<String>> twoYears = Arrays.asList(Arrays.asList("8.5", "680", "8,680", "362"), Arrays.asList("7", "560", "8,560", "357"));
        assertEquals(twoYears, rows(finance.recyclerView));

        // A down payment above the price is refused with a toast, and the rows keep the last valid
        // result.
        finance.downPay.setText("20000");
        assertEquals(TOO_HIGH, ShadowToast.getTextOfLatestToast());
        assertEquals(twoYears, rows(finance.recyclerView));
        // Cleared so that the next assertion proves the row tap raised a toast of its own.
        ShadowToast.reset();
        finance.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(TOO_HIGH, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void installmentRules() {
        financeFragment finance = openFinanceTab();
        finance.suggestedPrice.setText("10000");
        // An emptied down payment counts as none
        finance.downPay.setText("2000");
        finance.downPay.setText("");
        // Five years with nothing down: 4.25 × 5 = 21.25 %, 10000 × 21.25 % = 2,125, 12,125 total,
        // and 12125 ÷ 60 = 202.08, shown as 202.
        finance.years.get(4).performClick();
        assertEquals(Arrays.asList(Arrays.asList("21.25", "2,125", "12,125", "202"), Arrays.asList("17.5", "1,750", "11,750", "196")),
                rows(finance.recyclerView));
    }

    @Test
    public void calculatorOpenedForACarStartsFromItsPrice() {
        // Started only so that the splash loads the finance providers; its screen is not used.
        Screens.startApp(null);
        // value holds the price as a decimal string, which appears formatted as 8,000.
        Intent intent = new Intent(app, FinanceCalculatorActivity.class)
                .putExtra("from", "bottom").putExtra("car", "camry-gl").putExtra("value", "8000.0");
        FinanceCalculatorActivity calculator = Robolectric.buildActivity(FinanceCalculatorActivity.class, intent).setup().get();
        assertEquals("8,000", ((TextView) calculator.findViewById(R.id.suggestedPrice)).getText().toString());
        assertTrue(calculator.findViewById(R.id.years1).isSelected());
        // One year: 8000 × 4.25 % = 340, and 8,340 ÷ 12 = 695.
        assertEquals(Arrays.asList(Arrays.asList("4.25", "340", "8,340", "695"), Arrays.asList("3.5", "280", "8,280", "690")),
                rows(calculator.recyclerView));

        ((TextView) calculator.findViewById(R.id.downPay)).setText("9000");
        // 9000 is above the 8000 price, so it is refused.
        assertEquals(TOO_HIGH, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void calculatorOpenedAgainStartsFromOneYear() {
        Screens.startApp(null);
        Intent intent = new Intent(app, FinanceCalculatorActivity.class)
                .putExtra("from", "bottom").putExtra("car", "camry-gl").putExtra("value", "8000.0");
        ActivityController<FinanceCalculatorActivity> first = Robolectric.buildActivity(FinanceCalculatorActivity.class, intent).setup();
        first.get().findViewById(R.id.years3).performClick();
        // The first instance is destroyed after choosing three years. The second, built from the
        // same intent, must still start at one year.
        first.pause().stop().destroy();

        FinanceCalculatorActivity calculator = Robolectric.buildActivity(FinanceCalculatorActivity.class, intent).setup().get();
        assertTrue(calculator.findViewById(R.id.years1).isSelected());
        // 8000 financed over one year, as on the first opening
        assertEquals(Arrays.asList(Arrays.asList("4.25", "340", "8,340", "695"), Arrays.asList("3.5", "280", "8,280", "690")),
                rows(calculator.recyclerView));
    }

    private financeFragment openFinanceTab() {
        MainActivity main = (MainActivity) Screens.startApp(null);
        // Tab 6 is the Finance tab. Its fragment lands in container only after the looper runs,
        // hence the wait.
        main.bottomTabs.getTabAt(6).select();
        Screens.waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof financeFragment);
        return (financeFragment) main.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** Each provider's row: rate, profit, total and monthly installment. */
    private static List<List<String>> rows(RecyclerView list) {
        // An always-true condition just pumps the main looper once, so pending adapter updates
        // land before reading.
        Screens.waitFor(() -> true);
        List<List<String>> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            List<String> row = new ArrayList<>();
            // Every position must have a bound view holder, or findViewHolderForAdapterPosition
            // gives null.
            for (int id : new int[] {R.id.rateValue, R.id.profitValue, R.id.totalValue, R.id.installmentValue})
                row.add(((TextView) list.findViewHolderForAdapterPosition(i).itemView.findViewById(id)).getText().toString());
            rows.add(row);
        }
        return rows;
    }
}
