/*
 * Builds a settings screen that fills an IP field and a card-number field from the activity's
 * private preferences. It keeps the card field and the save button hidden until the typed password
 * matches, then writes both fields back under the same keys. Both click listeners capture the
 * views found in this onCreateView call, so they act only on the layout inflated here.
 */
package com.example.bgrsmartsolutionv23.ui.tools;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.example.bgrsmartsolutionv23.R;

public class ToolsFragment extends Fragment {

    private ToolsViewModel toolsViewModel;
    private ListView listView ;

    public View onCreateView(LayoutInflater inflater,
                ViewGroup container, Bundle savedInstanceState) {
        toolsViewModel =
                ViewModelProviders.of(this).get(ToolsViewModel.class);
        View root = inflater.inflate(R.layout.fragment_tools, container, false);

        final EditText txtIP = root.findViewById(R.id.txtIP);
        final TextView txCARTE = root.findViewById(R.id.textView7);
        final EditText txtCARTE = root.findViewById(R.id.txtCARTE);
        final Button btnSAVE = root.findViewById(R.id.btnSAVE);
        // The card row starts hidden and only the password listener reveals it, so saving is
        // unreachable until the password matches; the IP field is never hidden.
        txCARTE.setVisibility(View.INVISIBLE);
        txtCARTE.setVisibility(View.INVISIBLE);
        btnSAVE.setVisibility(View.INVISIBLE);

        final TextView txPASSWORD = root.findViewById(R.id.textView8);
        final EditText txtPASSWORD = root.findViewById(R.id.txtPASSWORD);
        final Button btnPASSWORD = root.findViewById(R.id.btnPASSWORD);
        txPASSWORD.setVisibility(View.VISIBLE);
        txtPASSWORD.setVisibility(View.VISIBLE);
        btnPASSWORD.setVisibility(View.VISIBLE);

        String ip = txtIP.getText().toString();// lire les données remplis par user
        String carte = txtCARTE.getText().toString();// lire les données remplis par user
        //load the saved settings from the shared preference
        SharedPreferences pref = getActivity().getPreferences(Context.MODE_PRIVATE);
        // These defaults apply only when nothing has been saved under the key yet; the keys must
        // match the ones written in the save listener.
        String S_ip = pref.getString("ip", "192.168.1.200");
        String S_carte = pref.getString("carte", "000000001");

        txtIP.setText(S_ip);
        txtCARTE.setText(S_carte);


        //save the settings when the save button is pushed
        btnSAVE.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Activity.getPreferences uses a file named after the hosting activity's class, so
                // values saved here are read back only through that same activity.
                SharedPreferences pref = getActivity().getPreferences(Context.MODE_PRIVATE);
                SharedPreferences.Editor edt = pref.edit();
                edt.putString("ip", txtIP.getText().toString());
                edt.putString("carte", txtCARTE.getText().toString());
                // commit writes synchronously on the UI thread, so the toast shows only after the
                // write has finished.
                edt.commit();
                Toast.makeText(getActivity(), "ENREGISTRÈ AVEC SUCCÈS", Toast.LENGTH_SHORT).show();

            }
        });

        View.OnClickListener passwordListener = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Get Password


                String password=txtPASSWORD.getText().toString();

                // correct password reveals the settings and hides the password prompt
                if (password.equals("bgrsmart747")){
                    // The check is an exact, case-sensitive match, so a stray space fails. On a
                    // match the two rows swap, and INVISIBLE keeps the space each view takes in
                    // the layout.
                    txCARTE.setVisibility(View.VISIBLE);
                    txtCARTE.setVisibility(View.VISIBLE);
                    btnSAVE.setVisibility(View.VISIBLE);
                    txPASSWORD.setVisibility(View.INVISIBLE);
                    txtPASSWORD.setVisibility(View.INVISIBLE);
                    btnPASSWORD.setVisibility(View.INVISIBLE);

                }else {
                    // On a mismatch the typed text stays in the field and no visibility changes.
                    Toast.makeText(getActivity(), "password incorrect", Toast.LENGTH_SHORT).show();
                }
            }
        };
        btnPASSWORD.setOnClickListener(passwordListener);


        return root;
    }
}
