package com.meldelix.wwf3.coop.data;
