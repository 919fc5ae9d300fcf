/*
 * Shows a bottom-anchored dialog with a grid of share platforms, an optional grid of extra
 * operations (copy link, open in browser) and a cancel button. The fragment arguments drive
 * everything: ShareOperations turns them into clickable items. Each grid's adapter-wide listener
 * dismisses the dialog after an item's own action runs. A share listener, if wanted, has to be set
 * before the view is created, because it is captured when the share items are bound.
 */
package com.qualeno.share.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.GridView;

import com.umeng.socialize.UMShareListener;
import com.qualeno.share.R;
import com.qualeno.share.ShareItem;
import com.qualeno.share.operation.ShareOperations;

import java.util.ArrayList;
import java.util.List;

public class ShareDialogFragment extends DialogFragment {
    private GridView shareGrid;
    private GridView operationsGrid;
    private Button cancelButton;

    private List<ShareItem> shareTargets = new ArrayList<>();
    private List<ShareItem> operationItems = new ArrayList<>();

    private OperationAdapter shareAdapter;
    private OperationAdapter operationsAdapter;

    private View divider;

    private UMShareListener shareListener;

    public void setShareListener(UMShareListener shareListener) {
        this.shareListener = shareListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style has to be applied in onCreate, before the dialog is built; subclasses can swap
        // the theme by overriding getThemeResId.
        setStyle(DialogFragment.STYLE_NORMAL,getThemeResId());
    }

    public int getLayoutId(){
        return R.layout.dialog_more_operations;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews(view);
        setupAdapters();
        // Order matters: the views must be looked up before the adapters use them, and
        // setupClickListeners needs the shareAdapter that setupAdapters creates.
        setupClickListeners();
    }


    private void setupAdapters() {
        // Arguments are required, because the getBoolean call below dereferences the bundle.
        Bundle bundle = getArguments();
        // bindShareTargets returns the shared static list, whose items it has just rewired with
        // this bundle and listener; their references are added to this fragment's own list.
        shareTargets.addAll(ShareOperations.bindShareTargets(getActivity(), bundle, shareListener));
        shareAdapter = new OperationAdapter(shareTargets);
        shareGrid.setAdapter(shareAdapter);

        // The operations row is shown unless isAddOperation is explicitly false; when it is
        // hidden, its divider is hidden too.
        if (bundle.getBoolean("isAddOperation", true)) {
            operationItems.add(ShareOperations.createCopyOperation(getActivity(), bundle));
            operationItems.add(ShareOperations.createBrowserOperation(getActivity(), bundle));
            operationsAdapter = new OperationAdapter(operationItems);
            operationsGrid.setAdapter(operationsAdapter);
            operationsAdapter.setClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        } else {
            divider.setVisibility(View.GONE);
            operationsGrid.setVisibility(View.GONE);
        }
    }

    private void setupClickListeners() {
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        shareAdapter.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private void bindViews(View rootView) {
        shareGrid = (GridView) rootView.findViewById(R.id.gv_share);
        operationsGrid = (GridView) rootView.findViewById(R.id.gv_operations);
        cancelButton = (Button) rootView.findViewById(R.id.btn_cancel);
        divider = rootView.findViewById(R.id.line);
    }

    @Override
    public void onStart() {
        super.onStart();
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Stretches the dialog window to full width, wraps its height and pins it to the bottom of
        // the screen.
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        getDialog().getWindow().setAttributes(params);
    }

    public int getThemeResId(){
        return R.style.Theme_ShareDialog;
    }


}
