package com.meldelix.wwf3.ui.main.dictionary.dictionarypreview;
