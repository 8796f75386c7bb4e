package com.gh.gamecenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.gh.gamecenter.databinding.FragmentVerifyPhoneBinding;

import app.userinfo.PhoneVerifyViewModel;

/**
 * Verifies the user's phone number: the code is sent to the number typed in phoneEt (captchaTv),
 * then the typed code is checked (verifyBtn). PhoneVerifyViewModel does both requests and, on
 * success, stores the new mobile auth on the user.
 */
public class VerifyPhoneFragment extends Fragment {

    private FragmentVerifyPhoneBinding binding;
    private PhoneVerifyViewModel viewModel;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentVerifyPhoneBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel = new ViewModelProvider(this).get(PhoneVerifyViewModel.class);

        binding.captchaTv.setOnClickListener(v ->
                viewModel.sendSmsCode(binding.phoneEt.getText().toString().trim(), requireContext()));
        binding.verifyBtn.setOnClickListener(v ->
                viewModel.verifyCode(binding.phoneEt.getText().toString().trim(),
                        binding.captchaEt.getText().toString().trim(), requireContext()));

        // Once the code is sent, the code field takes the input.
        viewModel.getSendResult().observe(getViewLifecycleOwner(), sent -> {
            if (Boolean.TRUE.equals(sent)) {
                binding.captchaEt.requestFocus();
            }
        });
        viewModel.getVerifyResult().observe(getViewLifecycleOwner(), verified -> {
            if (Boolean.TRUE.equals(verified)) {
                requireActivity().setResult(Activity.RESULT_OK, new Intent().putExtra("verify_success", true));
                requireActivity().finish();
            }
        });
    }
}
