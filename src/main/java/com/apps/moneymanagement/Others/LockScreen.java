package com.apps.moneymanagement.Others;

import android.os.Bundle;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.apps.moneymanagement.databinding.LockScreenBinding;

/**
 * Asks for the 4-digit PIN. With "ScreenType" 1 the digits typed become the new PIN; otherwise
 * they must match the stored one. Either way RESULT_OK answers only a valid entry.
 */
public class LockScreen extends AppCompatActivity {

    private LockScreenBinding binding;
    private EditText[] digits;
    private int screenType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = LockScreenBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        screenType = getIntent().getIntExtra("ScreenType", 0);
        digits = new EditText[]{binding.EditText01, binding.EditText02, binding.EditText03, binding.EditText04};

        binding.textView1.setText(screenType == 1 ? "Set a new PIN" : "Enter your PIN");
        binding.Button01.setOnClickListener(v -> submit());
        binding.Button02.setOnClickListener(v -> clear());
        binding.Button03.setOnClickListener(v -> finish());
    }

    private void submit() {
        StringBuilder pin = new StringBuilder();
        for (EditText digit : digits) {
            pin.append(digit.getText().toString().trim());
        }
        if (!pin.toString().matches("[0-9]{4}")) {
            binding.textView2.setText("Enter 4 digits");
            return;
        }
        SessionManager sessionManager = SessionManager.getInstance(this);
        int passcode = Integer.parseInt(pin.toString());
        if (screenType == 1) {
            sessionManager.setPasscode(passcode);
        } else if (passcode != sessionManager.getPasscode()) {
            binding.textView2.setText("Wrong PIN");
            clear();
            return;
        }
        setResult(RESULT_OK);
        finish();
    }

    private void clear() {
        for (EditText digit : digits) {
            digit.setText("");
        }
        digits[0].requestFocus();
    }
}
