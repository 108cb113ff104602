/*
 * Menu of TV models: each of seven buttons opens the remote activity for one model, and this
 * activity is the single click listener for all of them. onCreate finds and registers the buttons,
 * and onClick matches the clicked view's id to pick the screen. After starting it, the clicked
 * button's text turns green to mark it as opened.
 */
package renlevia.tv.remote.control.sony;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import mad.memedoappsir.remote.control.R;

public class RemoteModels extends Activity implements View.OnClickListener {
    /**
     * Kept as fields so onClick can recolour the button after starting its activity; onCreate
     * assigns all seven before any click can arrive.
     */
    Button tsSeriesButton;
    Button tu1041Button;
    Button tvMnKv13v50Button;
    Button tv61KpOneButton;
    Button tv61KpTwoButton;
    Button tvKvu2120vButton;
    Button tvGenericButton;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onClick(View v) {

        // The id decides the target; for example R.id.button12 opens TV61_KP_1 and colours
        // tv61KpOneButton. Any id not listed falls to default and does nothing.
        switch (v.getId()) {

            case R.id.button15:
                startActivity(new Intent(this, TV_GENERIC.class));
                tvGenericButton.setTextColor(Color.GREEN);
                break;

            case R.id.button:
                startActivity(new Intent(this, TS_Series.class));
                tsSeriesButton.setTextColor(Color.GREEN);
                break;


            case R.id.button10:
                startActivity(new Intent(this, TU_1041.class));
                tu1041Button.setTextColor(Color.GREEN);
                break;

            case R.id.button11:
                startActivity(new Intent(this, TV_MN_KV13V50.class));
                tvMnKv13v50Button.setTextColor(Color.GREEN);
                break;

            case R.id.button12:
                startActivity(new Intent(this, TV61_KP_1.class));
                tv61KpOneButton.setTextColor(Color.GREEN);
                break;

            case R.id.button13:
                startActivity(new Intent(this, TV_61_KP_2.class));
                tv61KpTwoButton.setTextColor(Color.GREEN);
                break;

            case R.id.button14:
                startActivity(new Intent(this, TV_KVU2120V.class));
                tvKvu2120vButton.setTextColor(Color.GREEN);
                break;


            default:
                break;
        }

    }

    /**
     * A button registered here needs a matching case in onClick, or clicking it does nothing. The
     * setTextColor calls in onClick use the fields set here, so a case whose field was never
     * assigned would throw NullPointerException.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tv_models);


        tsSeriesButton = (Button) findViewById(R.id.button);
        tsSeriesButton.setOnClickListener(this);

        tu1041Button = (Button) findViewById(R.id.button10);
        tu1041Button.setOnClickListener(this);

        tvMnKv13v50Button = (Button) findViewById(R.id.button11);
        tvMnKv13v50Button.setOnClickListener(this);

        tv61KpOneButton = (Button) findViewById(R.id.button12);
        tv61KpOneButton.setOnClickListener(this);

        tv61KpTwoButton = (Button) findViewById(R.id.button13);
        tv61KpTwoButton.setOnClickListener(this);

        tvKvu2120vButton = (Button) findViewById(R.id.button14);
        tvKvu2120vButton.setOnClickListener(this);

        tvGenericButton = (Button) findViewById(R.id.button15);
        tvGenericButton.setOnClickListener(this);
    }
}
