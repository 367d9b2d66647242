package cz.calbeto.calculator.tabs;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cz.calbeto.calculator.MainActivity;
import cz.calbeto.calculator.R;

//first tab, digits and operators; the buttons call the listeners of MainActivity
public class NumsFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_nums, container, false);
        //long press on C clears the whole equation
        view.findViewById(R.id.btn_clear).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ((MainActivity) getActivity()).clearAll();
                return true;
            }
        });
        return view;
    }
}
