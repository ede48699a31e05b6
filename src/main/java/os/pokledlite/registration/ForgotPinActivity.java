/*
 * Recovers the stored PIN once the user proves knowledge of their records: they type a party name,
 * then pick the amount actually recorded for that party from three tiles. onCreate loads customer
 * names on a background thread and enables submit only when the typed text is a prefix of a known
 * name. onButtonClick dispatches every tap by view id, building the tiles on submit and revealing
 * the PIN when the tapped tile's tag equals selectedAmount. The fields currentParties and
 * selectedAmount carry state between these steps, so the tiles must be built before a tap can
 * reveal anything.
 */
package os.pokledlite.registration;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import data.LoginData;

import dialogs.SupportDialog;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.Callable;

import models.PartyAmount;

import os.pokledlite.BaseActivity;
import os.pokledlite.R;
import os.pokledlite.databinding.ActivityForgotPinBinding;

public class ForgotPinActivity extends BaseActivity {

    private static final String TAG = "ForgotPinActivity";
    ActivityForgotPinBinding binding;
    /**
     * Absolute value of the amount placed on the genuine tile; a tile tap is compared against it.
     */
    float selectedAmount = 0;
    /**
     * Customer names with spaces removed and lowercased, so typed input can be matched without
     * regard to case or spacing.
     */
    List<String> currentParties = new ArrayList<>();
    /**
     * Starts at MAX_VALUE so the first Math.min takes the first name's length; it stays there when
     * no names load, but then no watcher reads it.
     */
    int minimumCharacterLengthForValidation = Integer.MAX_VALUE;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityForgotPinBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Submit stays off until names load and either the typed prefix matches one or no names
        // exist.
        binding.submitPin.setEnabled(false);
        // The query runs on an IO thread and results come back on the main thread because the
        // subscriber changes views; an error is ignored, so submit stays disabled.
        Observable
                .fromCallable(new Callable<List<String>>() {
                    @Override
                    public List<String> call() throws Exception {
                        return appSettingsHelper.getDatabase().getRawDao().GetCustomers();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        parties -> {

                            for (String  p : parties) {
                                // Length is taken before spaces are stripped, so it counts the raw
                                // name.
                                minimumCharacterLengthForValidation = Math.min( minimumCharacterLengthForValidation,p.length());
                                p=p.replace(" ","").toLowerCase();
                                currentParties.add(p);
                            }

                            if (currentParties.size() > 0) {
                                binding.editTextemail.addTextChangedListener(new TextWatcher() {
                                    @Override
                                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                    }

                                    @Override
                                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                                    }

                                    @Override
                                    public void afterTextChanged(Editable s) {

                                        String userInput = s.toString().replace(" ","").toLowerCase();
                                        // Requires at most five typed characters, fewer if the
                                        // shortest name is shorter; e.g. shortest name "Abc" gives
                                        // min(5,3)=3, so "ab" hides the tiles and "abc" enables
                                        // submit if some normalized name starts with "abc".
                                        int charactersToCheck = Math.min(5,minimumCharacterLengthForValidation);
                                        if (s.length() >= charactersToCheck) {
                                            // Disabled first so only a current prefix match turns
                                            // it back on.
                                            binding.submitPin.setEnabled(false);
                                            for (String c : currentParties) {
                                                if (c.startsWith(userInput)) {
                                                    binding.submitPin.setEnabled(true);
                                                }
                                            }
                                        } else {
                                            // Too little input resets the recovery UI, including
                                            // any PIN already shown.
                                            binding.valuesContainer.setVisibility(View.INVISIBLE);
                                            binding.submitPin.setEnabled(false);
                                            binding.txtSelectValues.setVisibility(View.INVISIBLE);
                                            binding.disclosePin.setText("");
                                        }
                                    }
                                });
                            } else {
                                // With no customers there is nothing to verify against, so submit
                                // is enabled straight away and the field asks for an email
                                // instead.
                                binding.recoveryTitle.setVisibility(View.GONE);
                                binding.editTextemail.setHint(context.getString(R.string.reg_email_mandatory));
                                binding.submitPin.setEnabled(true);
                                binding.recoveryTitle.setText("");
                            }
                        },
                        e -> {}
                );


        setonClickListeners();

    }

    /**
     * Every button shares one handler, which tells them apart by id.
     */
    private void setonClickListeners() {
        binding.submitUN.setOnClickListener(this::onButtonClick);
        binding.submitPin.setOnClickListener(this::onButtonClick);
        binding.support.setOnClickListener(this::onButtonClick);
        binding.val1.setOnClickListener(this::onButtonClick);
        binding.val2.setOnClickListener(this::onButtonClick);
        binding.val3.setOnClickListener(this::onButtonClick);
        binding.val4.setOnClickListener(this::onButtonClick);
        binding.va.setOnClickListener(this::onButtonClick);
    }

    /**
     * Each branch tests the id independently; a view matches at most one of them.
     */
    public void onButtonClick(View v) {
        if (v.getId() == R.id.submitUN) {

            binding.pbWaiting.setVisibility(View.VISIBLE);
            // The spinner hides when the callback runs; null data leaves the result text
            // unchanged, and an empty list clears it.
            httpHelper.GetLoginData(data -> {
                binding.pbWaiting.setVisibility(View.INVISIBLE);

                if (data != null) {
                    StringBuilder builder = new StringBuilder();
                    if (data.size() > 0) {
                        for (LoginData login : data) {
                            builder.append(login.getLogin());
                            builder.append("\n");

                        }
                    }
                    binding.txtResult.setText(builder.toString());
                }
            });
        }

        if (v.getId() == R.id.submitPin) {

            binding.editTextemail.setError(null);
            // The error text depends on whether any customer names were loaded.
            if(TextUtils.isEmpty(binding.editTextemail.getText().toString())){
                binding.editTextemail.setError(currentParties.size() ==0 ? context.getString(R.string.reg_email_mandatory) : context.getString(R.string.enter_party));
                return;
            }
            Map<Integer, TextView> textViews = new HashMap<>();
            textViews.put(1, binding.val1);
            textViews.put(2, binding.val2);
            textViews.put(3, binding.val3);
            Random randInt = new SecureRandom();

            Random randWideInt = new SecureRandom();
            // The % on both sides lets a LIKE pattern match the typed text anywhere in a name.
            String searchName = "%" +  binding.editTextemail.getText().toString() + "%";
            List<PartyAmount> amounts = appSettingsHelper.getDatabase().getRawDao().getMatchingAmount(searchName);
            if (amounts.size() > 0) {
                // The prompt names the first row, while the genuine amount may come from any
                // returned row.
                binding.txtSelectValues.setText(context.getString(R.string.recover_select_values,amounts.get(0).name));

                // The real amount goes into a random slot, the other slots get decoy amounts
                int res = randInt.nextInt(3) + 1;
                // index runs 1..size and is used as index - 1, so it always addresses a valid row.
                int index = randInt.nextInt(amounts.size()) + 1;
                selectedAmount = amounts.get(index - 1).amount;
                selectedAmount = Math.abs(selectedAmount);
                // nextInt(2000) yields 0..1999; e.g. selectedAmount 1500 with draws 1800 and 700
                // gives amount1 = -300, shown as 300 after Math.abs, and amount2 = 2200.
                float amount1 = (selectedAmount - randWideInt.nextInt(2000));
                float amount2 = (selectedAmount + randWideInt.nextInt(2000));
                amount1 = Math.abs(amount1);
                amount2 = Math.abs(amount2);
                // Tags from an earlier submit are cleared, so only the genuine tile carries one
                // and a decoy tap sees null.
                for (TextView textView : textViews.values()) {
                    textView.setTag(null);
                }
                textViews.get(res).setText(numberFormatHelper.getFormattedAmount(selectedAmount));
                // The tag holds the same float as selectedAmount, so the equality check on tap
                // compares identical values.
                textViews.get(res).setTag(selectedAmount);

                // The lower decoy always fills the lower-numbered free slot, the higher decoy the
                // other.
                if (res == 1) {
                    textViews.get(2).setText(numberFormatHelper.getFormattedAmount(amount1));
                    textViews.get(3).setText(numberFormatHelper.getFormattedAmount(amount2));
                }
                if (res == 2) {
                    textViews.get(1).setText(numberFormatHelper.getFormattedAmount(amount1));
                    textViews.get(3).setText(numberFormatHelper.getFormattedAmount(amount2));
                }
                if (res == 3) {
                    textViews.get(1).setText(numberFormatHelper.getFormattedAmount(amount1));
                    textViews.get(2).setText(numberFormatHelper.getFormattedAmount(amount2));
                }
                binding.txtSelectValues.setVisibility(View.VISIBLE);
                binding.valuesContainer.setVisibility(View.VISIBLE);
            }
        }
        // A tagged tile whose value equals selectedAmount reveals the PIN; an untagged tile hides
        // the choices and points the user to a support ticket.
        if (v.getId() == R.id.val1 || v.getId() == R.id.val2 || v.getId() == R.id.val3 || v.getId() == R.id.val4) {

            if (v.getTag() != null) {
                // The tag was set as a boxed Float, so the cast unboxes it.
                float selectedPinAmount = (float)v.getTag();
                if(selectedPinAmount == selectedAmount){
                    binding.disclosePin.setText(appSettingsHelper.getAppSettings().UserContext.getPin());
                }
            } else {
                binding.valuesContainer.setVisibility(View.INVISIBLE);
                binding.txtSelectValues.setText(context.getString(R.string.pin_support_ticket));
            }
        }
        if (v.getId() == R.id.support) {
            // The tag string names the dialog within the fragment manager.
            new SupportDialog().show(getSupportFragmentManager(), "SUPPORT");
        }
        if (v.getId() == R.id.va) {
            launchVA("");
        }


    }
}
