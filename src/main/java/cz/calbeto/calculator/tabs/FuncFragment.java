package cz.calbeto.calculator.tabs;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cz.calbeto.calculator.R;

//second tab, functions; the buttons call the tab listeners of MainActivity
public class FuncFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_func, container, false);
    }
}
