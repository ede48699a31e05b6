/*
 * Shows the stored payment types in a dialog list and lets the user add a named type, delete one,
 * or pick one. onViewCreated wires the adapter's click streams and the buttons; each change goes
 * through the DAO and then loadTypes, which re-queries all rows and refills the paymentTypes list
 * the adapter reads. A picked type is pushed to onSelected and the dialog closes.
 */
package os.pokledlite.payments;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import dialogs.BaseDialogFragment;

import com.e8.entities.dbEntities.PaymentType;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

import os.pokledlite.R;
import os.pokledlite.databinding.ProductTypeDialogBinding;

public class PaymentTypeDialog extends BaseDialogFragment {
    private final List<PaymentType> paymentTypes = new ArrayList<>();
    private PaymentTypeAdapter paymentTypeAdapter;
    private LinearLayoutManager mLayoutManager;
    /**
     * A PublishSubject replays nothing, so callers must subscribe through getSelectedObservable
     * before the user picks a type.
     */
    private PublishSubject<PaymentType> onSelected =PublishSubject.create();
    private ProductTypeDialogBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is inflated without a parent, so its root is returned as the fragment's
        // view.
        binding = ProductTypeDialogBinding.inflate(this.getActivity().getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
        // getDialog returns null when the fragment is not shown as a dialog; when it is, this
        // makes the window span the screen width.
        if (dialog != null) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.WRAP_CONTENT;
            dialog.getWindow().setLayout(width, height);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    public Observable<PaymentType> getSelectedObservable(){
        // hide() keeps callers from casting back to the subject and emitting into it.
        return onSelected.hide();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The adapter gets the same list instance that loadTypes refills, so notifyDataSetChanged
        // is enough to show new rows.
        paymentTypeAdapter = new PaymentTypeAdapter(paymentTypes);
        mLayoutManager = new LinearLayoutManager(getContext());
        binding.rvProductType.setLayoutManager(mLayoutManager);
        binding.rvProductType.setAdapter(paymentTypeAdapter);
        paymentTypeAdapter.getPositionClicks()
                .subscribe(position -> {
                    ledgerDb.getPaymentTypeDao().delete(paymentTypes.get(position));
                    loadTypes();
                });

        paymentTypeAdapter.getSelect()
                .subscribe(position -> {
                    onSelected.onNext(paymentTypes.get(position));
                    dismiss();
                });
        binding.btSave.setOnClickListener(view1 -> {
            binding.productTypeName.setError(null);
            // Any non-empty name is accepted as typed; an empty field shows an error on the input
            // instead.
            if(!TextUtils.isEmpty(binding.productTypeName.getText().toString()))
            {
                PaymentType type = new PaymentType();
                type.setName(binding.productTypeName.getText().toString());
                ledgerDb.getPaymentTypeDao().insert(type);
                loadTypes();
            }
            else
            {
                binding.productTypeName.setError(requireContext().getString(R.string.validation_prod_type_name));
            }
        });

        binding.btCancel.setOnClickListener(view1 -> {
            dismiss();
        });

        loadTypes();
    }

    private void loadTypes(){
        // The query runs on the io scheduler and results are handled on the main thread, since
        // they touch views and the adapter.
        ledgerDb.getPaymentTypeDao().getAll()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(paymentTypes -> {
                    // An empty result hides the list view; otherwise the view is shown and
                    // refilled.
                    if(paymentTypes.isEmpty())
                        binding.rvProductType.setVisibility(View.GONE);
                    else {
                        binding.rvProductType.setVisibility(View.VISIBLE);
                        // The lambda parameter shadows the field, hence this.paymentTypes; the
                        // list is cleared and refilled in place so the adapter keeps its
                        // reference.
                        this.paymentTypes.clear();
                        this.paymentTypes.addAll(paymentTypes);
                        paymentTypeAdapter.notifyDataSetChanged();
                    }
                }, throwable -> {

                });
    }
}
